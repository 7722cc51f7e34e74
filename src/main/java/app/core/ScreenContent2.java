/*
 * Implements one three-argument ContentFunction whose behaviour is chosen by kind. invoke switches
 * on kind and either runs an inline branch or hands off to a private helper, casting first and
 * second to the pair of objects that variant was built with. Most variants are Compose content
 * blocks: they take a Composer and a change bitmask as the second and third arguments, skip when
 * nothing changed, and emit text, notices, buttons, chips or column and row nodes. The rest are
 * plain callbacks that apply a font span, decode an encrypted channel message, feed pointer deltas
 * to a runner or register a provider. An instance is built once with its kind and captured values
 * and then invoked repeatedly, and its fields never change after construction.
 */
package app.core;

import kotlin.enums.EnumEntries;
import kotlin.jvm.internal.FunctionReference;
import android.graphics.Typeface;
import android.text.Spannable;

import androidx.compose.ui.platform.TestTagKt;

import com.torderel.app.R;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import kotlinx.coroutines.channels.SendChannel;

/**
 * What first, second and the three invoke arguments mean depends entirely on kind. A constructor
 * call and its kind must agree, or the casts inside invoke throw ClassCastException.
 */
public final class ScreenContent2 implements ContentFunction {
    /**
     * Primary captured value, whose type varies by kind: for example a BotTrace for kind 0, an
     * AuthSession for kinds 8 and 18, and a Spannable for kind 19.
     */
    public final Object first;
    /**
     * Secondary captured value. Variants built through the ThemeColors constructor hold their
     * colors here; others hold a state, store, holder or callback.
     */
    public final Object second;
    /**
     * Selects the branch in invoke. Kinds 0 to 12 and 14 to 17 run inline, 13 and 18 to 22 go to
     * private helpers, and any other value falls to the provider-registration default.
     */
    public final int kind;

    /**
     * Main constructor. kind comes first, and first and second are stored exactly as passed.
     */
    public ScreenContent2(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    /**
     * Kind 13 lays out the gateway status column. argument1 is the content padding, argument2 the
     * Composer and argument3 the change mask. The current GatewayState is read from second at each
     * use, so every field reflects the state at composition time. The output follows a fixed
     * order: host, presence, connection activity, any received share, warning notices, an error
     * notice, a reconnect button and connected-only actions.
     */
    private Object renderGatewayStatus(Object argument1, Object argument2, Object argument3) {
        ChatSessionManager manager = (ChatSessionManager) this.first;
        ValueState state = (ValueState) this.second;
        DrawPadding contentPadding = (DrawPadding) argument1;
        Composer composer = (Composer) argument2;
        int changed = (Integer) argument3;
        // The bits just above bit 0 describe contentPadding. When the caller left them at zero,
        // meaning unknown, the composer is asked and 4 is merged in for a change or 2 for no
        // change, so the skip test below gets a definite answer.
        if ((changed & 6) == 0) {
            changed |= composer.changed(contentPadding) ? 4 : 2;
        }
        // Bit 0 forces execution. Otherwise the body runs unless the masked bits equal exactly 18,
        // the unchanged pattern. When the body is skipped, skipToGroupEnd keeps the output of the
        // previous pass.
        if (composer.shouldExecute(changed & 1, (changed & 0x13) != 18)) {
            Modifier companion = Modifier.Companion;
            // The modifier chain is built inside out, starting from the d.c call. It pads by
            // contentPadding, passes the padding to AppHelpers2.consumePadding, applies window
            // insets, adds scrolling with a scroll state remembered in this composition, and
            // finishes with 16 of padding.
            Modifier2 modifier = androidx.compose.foundation.layout.PaddingKt.padding(
                    TaskRequestUtils.scroll(
                            WindowInsetsModifiers.insetsPadding(AppHelpers2.applyPadding(
                                    androidx.compose.foundation.layout.PaddingKt.padding(
                                            androidx.compose.foundation.layout.d.c(companion, 1.0F), contentPadding),
                                    contentPadding)),
                            TaskRequestUtils.rememberScrollState(composer), true),
                    16.0F);
            ColumnMeasurePolicy measurePolicy = BoxMeasurePolicyFactory.columnMeasurePolicy(
                    new RoundedCornerShape(12.0F, new CornerSize(1, (byte) 0)), Alignment.Start, composer, 6);
            // Emit the column layout node
            int hashCode = Long.hashCode(composer.compositeKeyHash);
            ComposeContext context = composer.getCompositionContext();
            Modifier2 materialized = ComposeUi.materializeModifier(composer, modifier);
            NodeFactory constructor = ComposeNodeDefaults.Constructor;
            // Node emission sequence. A reusable node group is opened, and a node is created only
            // while the composer is inserting; otherwise the existing node is reused. Measure
            // policy, composition locals, key hash and modifier are applied next. Children emitted
            // before the matching endGroup(true) become the column's content.
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            ComposeHelper.set(measurePolicy, composer, ComposeNodeDefaults.SetMeasurePolicy);
            ComposeHelper.set(context, composer, ComposeNodeDefaults.SetCompositionLocalMap);
            NodeSetter setHash = ComposeNodeDefaults.SetCompositeKeyHash;
            // The composite key hash is written only when the node is new or the remembered hash
            // differs from the current one, so an unchanged node skips this update.
            if (composer.inserting || !Equality.isEqual(composer.rememberedValue(), hashCode)) {
                ComposerUtil.applyCompositeKeyHash(hashCode, composer, hashCode, setHash);
            }
            ComposeHelper.set(materialized, composer, ComposeNodeDefaults.SetModifier);
            String hostText;
            // Both branches open a distinct replaceable group and share the single endGroup below,
            // which keeps the group structure the same shape when host switches between null and a
            // value. With no host, the phase label is shown alone. With a host, the host is
            // formatted into that same label as its only argument.
            if (((GatewayState) state.getValue()).host == null) {
                composer.startReplaceableGroup(-1518380173);
                hostText = ChatUtils.getStringResource(
                        ResourceMappers.phaseLabelRes(((GatewayState) state.getValue()).phase), composer);
            } else {
                composer.startReplaceableGroup(-1518378879);
                int labelRes = ResourceMappers.phaseLabelRes(((GatewayState) state.getValue()).phase);
                Object[] formatArgs = new Object[1];
                formatArgs[0] = ((GatewayState) state.getValue()).host;
                hostText = ChatUtils.getFormattedString(labelRes, formatArgs, composer);
            }
            composer.endGroup(false);
            // Text styles come from the AppTheme provided under StateFlowSelectorsKt.stateKey, and
            // consume reads the value current at this point of the tree.
            ScopeValue typography = StateFlowSelectorsKt.stateKey;
            TextStyle hostStyle = ((AppTheme) composer.consume(typography)).bodyLarge;
            // Tags such as status.host are how these texts are found by tag lookups, so renaming a
            // tag changes what any lookup by that string finds.
            TextFieldInternals.text(hostText, TestTagKt.testTag(companion, "status.host"), 0L, 0L, null, null, 0L,
                    null, 0L, 0, false, 0, 0, hostStyle, composer, 48, 0, 65532);
            GatewayPresence presence = ((GatewayState) state.getValue()).presence;
            // Presence ordinals 0, 1 and 2 select the offline, connecting and online labels. Any
            // other ordinal calls Errors.unreachable and returns null instead of the unit value.
            int ordinal = presence.ordinal();
            String activityText = null;
            int presenceRes;
            if (ordinal != 0) {
                if (ordinal != 1) {
                    if (ordinal != 2) {
                        Errors.unreachable();
                        return null;
                    }
                    presenceRes = R.string.gateway_presence_online;
                } else {
                    presenceRes = R.string.gateway_presence_connecting;
                }
            } else {
                presenceRes = R.string.gateway_presence_offline;
            }
            String presenceText = ChatUtils.getStringResource(presenceRes, composer);
            TextStyle presenceStyle = ((AppTheme) composer.consume(typography)).bodyMedium;
            // The presence line passes onSurfaceVariant from LocalSpacing as its color, while the
            // host and connection lines pass 0L.
            long mutedColor = ((LocalSpacing) composer.consume(LocalSpacingKey.local)).onSurfaceVariant;
            TextFieldInternals.text(presenceText, TestTagKt.testTag(companion, "status.presence"), mutedColor, 0L,
                    null, null, 0L, null, 0L, 0, false, 0, 0, presenceStyle, composer, 48, 0, 65528);
            GatewayState value = (GatewayState) state.getValue();
            // Activity text is chosen in this order. Ordinal 2 gives a plural of attachedCount, so
            // with 3 attached the plural form for 3 is picked. Ordinal 10 formats resolvedDecision
            // into the approval-resolved text. Ordinal 13 prefers the error detail and falls back
            // to the plain error string. Every other ordinal goes through the switch.
            int activityOrdinal = value.activity.ordinal();
            if (activityOrdinal != 2) {
                // Starting at approval_resolved means switch case 10, which only breaks, leaves
                // that resource selected.
                int activityRes = R.string.gateway_activity_approval_resolved;
                if (activityOrdinal != 10) {
                    if (activityOrdinal != 13) {
                        composer.startReplaceableGroup(1007588438);
                        GatewayActivity activity = value.activity;
                        switch (activity.ordinal()) {
                            case 0:
                                activityRes = R.string.gateway_activity_idle;
                                break;
                            case 1:
                            case 2:
                                activityRes = R.string.gateway_activity_attaching;
                                break;
                            case 3:
                                activityRes = R.string.gateway_activity_waiting;
                                break;
                            case 4:
                                activityRes = R.string.gateway_activity_streaming;
                                break;
                            case 5:
                                activityRes = R.string.gateway_activity_working;
                                break;
                            case 6:
                                activityRes = R.string.gateway_activity_ready;
                                break;
                            case 7:
                                activityRes = R.string.gateway_activity_cancelled;
                                break;
                            case 8:
                                activityRes = R.string.gateway_activity_approval_pending;
                                break;
                            case 9:
                                activityRes = R.string.gateway_activity_decision_sent;
                                break;
                            case 10:
                                break;
                            case 11:
                                activityRes = R.string.gateway_activity_approval_expired;
                                break;
                            case 12:
                                activityRes = R.string.gateway_activity_approval_cancelled;
                                break;
                            case 13:
                                activityRes = R.string.gateway_activity_error;
                                break;
                            default:
                                Errors.unreachable();
                                return null;
                        }
                        activityText = ChatUtils.getStringResource(activityRes, composer);
                        composer.endGroup(false);
                    } else {
                        composer.startReplaceableGroup(1170324808);
                        String errorDetail = value.gatewayError;
                        // A null errorDetail leaves activityText null, so the step after this
                        // group substitutes the generic error string. A non-null detail is
                        // formatted into gateway_activity_error_detail.
                        if (errorDetail == null) {
                            composer.startReplaceableGroup(1170342446);
                        } else {
                            composer.startReplaceableGroup(1170342447);
                            activityText = ChatUtils.getFormattedString(R.string.gateway_activity_error_detail,
                                    new Object[]{errorDetail}, composer);
                        }
                        composer.endGroup(false);
                        // stringInGroup opens its own group for the fallback, and the other path
                        // opens and closes an empty one. Either way exactly one group is added
                        // here.
                        if (activityText == null) {
                            activityText = ComposerUtil.stringInGroup(composer, 1007586528,
                                    R.string.gateway_activity_error, composer, false);
                        } else {
                            composer.startReplaceableGroup(1007583738);
                            composer.endGroup(false);
                        }
                        composer.endGroup(false);
                    }
                } else {
                    composer.startReplaceableGroup(1007577629);
                    activityText = ChatUtils.getFormattedString(R.string.gateway_activity_approval_resolved,
                            new Object[]{value.decidedBy}, composer);
                    composer.endGroup(false);
                }
            } else {
                composer.startReplaceableGroup(1007573977);
                activityText = AppComponents.pluralString(R.plurals.gateway_activity_attached, value.attachedDevices,
                        composer);
                composer.endGroup(false);
            }
            // Activity text and the state's detail are joined with a middle dot. listOfNotNull
            // drops null entries and the loop drops empty strings. For example, activity "Ready"
            // with detail "" yields "Ready", and "Ready" with detail "x" yields "Ready · x".
            Iterable parts = Equality.listOfNotNull(
                    new String[]{activityText, ((GatewayState) state.getValue()).configuration});
            ArrayList list = new ArrayList<>();
            for (Object part : parts) {
                if (((String) part).length() > 0) {
                    list.add(part);
                }
            }
            String connectionText = CollectionUtils.joinToString(list, " \u00b7 ", null, null, null, 62);
            ScopeValue typography2 = StateFlowSelectorsKt.stateKey;
            TextStyle connectionStyle = ((AppTheme) composer.consume(typography2)).bodyMedium;
            TextFieldInternals.text(connectionText, TestTagKt.testTag(companion, "status.connection"), 0L, 0L, null,
                    null, 0L, null, 0L, 0, false, 0, 0, connectionStyle, composer, 48, 0, 65532);
            // A received share adds a titleMedium line formatted with the sender, then the share
            // text tagged gateway.share.text. With no share, an empty group keeps the structure
            // aligned.
            ReceivedShare share = ((GatewayState) state.getValue()).receivedShare;
            if (share == null) {
                composer.startReplaceableGroup(175526447);
                composer.endGroup(false);
            } else {
                composer.startReplaceableGroup(175526448);
                TextFieldInternals.text(ChatUtils.getFormattedString(R.string.gateway_received_share,
                        new Object[]{share.sender}, composer), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0,
                        ((AppTheme) composer.consume(typography2)).titleMedium, composer, 0, 0, 65534);
                String shareText = share.text;
                TextStyle shareStyle = ((AppTheme) composer.consume(typography2)).bodyLarge;
                TextFieldInternals.text(shareText, TestTagKt.testTag(companion, "gateway.share.text"), 0L, 0L, null,
                        null, 0L, null, 0L, 0, false, 0, 0, shareStyle, composer, 48, 0, 65532);
                composer.endGroup(false);
            }
            // The unconfirmed-send and history-gap notices are independent. None, one or both may
            // show, all at ERROR severity, and each else branch opens its own empty group.
            boolean sendUnconfirmed = ((GatewayState) state.getValue()).sendUnconfirmed;
            Severity error = Severity.ERROR;
            if (sendUnconfirmed) {
                composer.startReplaceableGroup(-1518348176);
                AppComponents.notice(ChatUtils.getStringResource(R.string.gateway_send_unconfirmed, composer), error,
                        null, "chat.unconfirmed", null, composer, 3120, 20);
            } else {
                composer.startReplaceableGroup(175938097);
            }
            composer.endGroup(false);
            if (((GatewayState) state.getValue()).historyIncomplete) {
                composer.startReplaceableGroup(-1518343794);
                AppComponents.notice(ChatUtils.getStringResource(R.string.gateway_history_gap, composer), error, null,
                        "gateway.history.gap", null, composer, 3120, 20);
            } else {
                composer.startReplaceableGroup(176072017);
            }
            composer.endGroup(false);
            // SERVER errors are formatted with serverMessage from the state, while other
            // ApprovalError values use their label resource as is. errorLabelRes supplies the
            // resource in both cases, and nothing is shown when error is null.
            ApprovalError approvalError = ((GatewayState) state.getValue()).failure;
            if (approvalError == null) {
                composer.startReplaceableGroup(176107077);
                composer.endGroup(false);
            } else {
                composer.startReplaceableGroup(176107078);
                String errorText;
                if (approvalError == ApprovalError.SERVER) {
                    composer.startReplaceableGroup(-964592874);
                    errorText = ChatUtils.getFormattedString(ResourceMappers.errorLabelRes(approvalError),
                            new Object[]{((GatewayState) state.getValue()).gatewayError}, composer);
                } else {
                    composer.startReplaceableGroup(-964591071);
                    errorText = ChatUtils.getStringResource(ResourceMappers.errorLabelRes(approvalError), composer);
                }
                composer.endGroup(false);
                AppComponents.notice(errorText, error, null, "gateway.error", null, composer, 3120, 20);
                composer.endGroup(false);
            }
            // Worked cases for the test below. OFFLINE shows the button. CONNECTED with presence
            // OFFLINE shows it. CONNECTED with any other presence, or any other phase such as a
            // connecting one, opens an empty group instead.
            GatewayPhase phase = ((GatewayState) state.getValue()).phase;
            GatewayPhase offline = GatewayPhase.OFFLINE;
            GatewayPhase connected = GatewayPhase.CONNECTED;
            // Offer a reconnect when offline, or connected while the gateway reports itself offline
            if (phase != offline && (((GatewayState) state.getValue()).phase != connected
                    || ((GatewayState) state.getValue()).presence != GatewayPresence.OFFLINE)) {
                composer.startReplaceableGroup(176589841);
            } else {
                composer.startReplaceableGroup(-1518327834);
                String reconnectLabel = ChatUtils.getStringResource(R.string.gateway_reconnect, composer);
                // The callback is a reference to manager.reconnect(). It is remembered and rebuilt
                // only when a different manager instance arrives or the slot is still empty. The
                // button is disabled while reconnecting is true.
                boolean managerChanged = composer.changedInstance(manager);
                Object remembered = composer.rememberedValue();
                if (managerChanged || remembered == ValueHolder.DEFAULT_ON) {
                    CheckCurrentReference reconnect = new CheckCurrentReference(0, manager, ChatSessionManager.class,
                            "reconnect", "reconnect()V", 0, 23);
                    composer.updateRememberedValue(reconnect);
                    remembered = reconnect;
                }
                AppHelpers2.actionButton(reconnectLabel, "status.reconnect", (Supplier2) remembered,
                        !((GatewayState) state.getValue()).busy, null, false, composer, 48, 48);
            }
            composer.endGroup(false);
            // Connected-only actions receive the manager and a GatewayState read at this moment.
            if (((GatewayState) state.getValue()).phase == connected) {
                composer.startReplaceableGroup(-1518322393);
                AppHelpers2.SessionsSection(manager, (GatewayState) state.getValue(), (gf0) composer, 8);
            } else {
                composer.startReplaceableGroup(176667217);
            }
            composer.endGroup(false);
            // endGroup(true) closes the column node opened by startReusableNode; every replaceable
            // group in between has already been closed.
            composer.endGroup(true);
        } else {
            composer.skipToGroupEnd();
        }
        return UnitValue.INSTANCE;
    }

    /**
     * Kind 18 shows two action rows, top-up and then usage, followed by an account header and
     * details when the AuthState carries an account. argument1 is not read; argument2 and
     * argument3 are the Composer and change mask.
     */
    private Object renderAccountSection(Object argument1, Object argument2, Object argument3) {
        AuthSession session = (AuthSession) this.first;
        AuthState authState = (AuthState) this.second;
        Composer composer = (Composer) argument2;
        int changed = (Integer) argument3;
        // Same skip rule as above but tested on bit 0 and bit 4 only, because this variant has no
        // first argument of its own to track.
        if (composer.shouldExecute(changed & 1, (changed & 0x11) != 16)) {
            String topUpLabel = ChatUtils.getStringResource(R.string.account_top_up, composer);
            // Remembered values are handed out by position in call order. The top-up slot must
            // therefore stay ahead of the usage slot, and neither may be made conditional without
            // giving it its own group.
            boolean sessionChanged = composer.changedInstance(session);
            Object topUpAction = composer.rememberedValue();
            EmptyValue empty = ValueHolder.DEFAULT_ON;
            if (sessionChanged || topUpAction == empty) {
                // AccountAction gets 1 here and 2 for the usage row. A new instance is stored only
                // when the session instance changed or the slot is empty.
                topUpAction = new AccountLinkLambda(session, 1);
                composer.updateRememberedValue(topUpAction);
            }
            ComposeHelper.actionRow(topUpLabel, "account.topup", (Supplier2) topUpAction, composer, 48);
            String usageLabel = ChatUtils.getStringResource(R.string.account_usage, composer);
            boolean sessionChanged2 = composer.changedInstance(session);
            Object usageAction = composer.rememberedValue();
            if (sessionChanged2 || usageAction == empty) {
                usageAction = new AccountLinkLambda(session, 2);
                composer.updateRememberedValue(usageAction);
            }
            ComposeHelper.actionRow(usageLabel, "account.usage", (Supplier2) usageAction, composer, 48);
            AccountInfo2 account = authState.account;
            String accountId;
            if (account != null) {
                accountId = account.id;
            } else {
                accountId = null;
            }
            // The header sits in a group keyed by the account id, so a different id makes the
            // composer treat it as new content instead of reusing what was remembered for the
            // previous account. No account means a null id and only an empty group.
            if (accountId == null) {
                composer.startReplaceableGroup(-893407741);
            } else {
                composer.startReplaceableGroup(-893407740);
                composer.startGroupWithKey(608968306, accountId);
                AccountSection.accountHeader(session, accountId, composer, 8);
                composer.endGroup(false);
            }
            composer.endGroup(false);
            // Details are keyed the same way. account is read again from authState rather than
            // reused from the header step.
            AccountInfo2 accountDetails = authState.account;
            if (accountDetails == null) {
                composer.startReplaceableGroup(-893323607);
            } else {
                composer.startReplaceableGroup(-893323606);
                composer.startGroupWithKey(1703044513, accountDetails.id);
                AccountSection.accountDetails(session, accountDetails, composer, 8);
                composer.endGroup(false);
            }
            composer.endGroup(false);
        } else {
            composer.skipToGroupEnd();
        }
        return UnitValue.INSTANCE;
    }

    /**
     * Kind 19 is a callback: argument1 is a FontRequest, and argument2 and argument3 are the start
     * and end offsets. It resolves a Typeface through the FontResolver of the FontCache in second
     * and sets a FontSpan carrying it between start and end on the captured Spannable.
     */
    private Object applySpanTypeface(Object argument1, Object argument2, Object argument3) {
        Spannable spannable = (Spannable) this.first;
        FontCache fontCache = (FontCache) this.second;
        FontRequest request = (FontRequest) argument1;
        int start = (Integer) argument2;
        int end = (Integer) argument3;
        FontFamilies family = request.family;
        DispatcherMode requestedWeight = request.weight;
        // Missing request fields get defaults before resolving: weight becomes NORMAL, style 0 and
        // synthesis 65535.
        DispatcherMode weight = requestedWeight == null ? DispatcherMode.NORMAL : requestedWeight;
        FontStyleValue style = request.style;
        int styleValue = style != null ? style.value : 0;
        FontSynthesisValue synthesis = request.synthesis;
        int synthesisValue = synthesis != null ? synthesis.value : 65535;
        TypefaceHolder result = ((FontResolver) fontCache.resolver).resolve(family, weight, styleValue, synthesisValue);
        Typeface typeface;
        // A TypefaceHolder result supplies its value directly. Otherwise a new SessionRegistry is
        // built from the result and the previous cache head, installed as fontCache.cache, and its
        // result is taken as the typeface.
        if (!(result instanceof TypefaceHolder)) {
            SessionRegistry previous = fontCache.cache;
            Object resolved = (fontCache.cache = new SessionRegistry(result, previous)).third;
            typeface = (Typeface) resolved;
        } else {
            Object resolved = result.typeface;
            typeface = (Typeface) resolved;
        }
        spannable.setSpan(new FontSpan(1, typeface), start, end, 33);
        return UnitValue.INSTANCE;
    }

    /**
     * Kind 20 shows a personal_new button that is enabled only while the personal list (the team
     * activity's state) is not loading.
     * Its action is a PersonalAction over screenState with argument 3.
     */
    private Object renderNewPersonalButton(Object argument1, Object argument2, Object argument3) {
        MutableState screenState = (MutableState) this.first;
        ValueState peopleState = (MutableState) this.second;
        Composer composer = (Composer) argument2;
        int changed = (Integer) argument3;
        if (composer.shouldExecute(changed & 1, (changed & 0x11) != 16)) {
            boolean enabled = !((TeamActivityState) peopleState.getValue()).busy;
            // composer.changed compares screenState by equality, unlike the changedInstance checks
            // used by other variants, which compare by identity.
            boolean screenChanged = composer.changed(screenState);
            Object createAction = composer.rememberedValue();
            if (screenChanged || createAction == ValueHolder.DEFAULT_ON) {
                createAction = new PersonalAction(screenState, 3);
                composer.updateRememberedValue(createAction);
            }
            AppSupport.labeledButton(R.string.personal_new, 0, 4, null, composer, (Supplier2) createAction, enabled);
        } else {
            composer.skipToGroupEnd();
        }
        return UnitValue.INSTANCE;
    }

    /**
     * Kind 21 shows a team list from a TeamGroup. It adds an item action tied to both store and
     * group, and a refresh callback that references store.refresh().
     */
    private Object renderRefreshableList(Object argument1, Object argument2, Object argument3) {
        TeamGroup group = (TeamGroup) this.first;
        SearchStore store = (SearchStore) this.second;
        Composer composer = (Composer) argument2;
        int changed = (Integer) argument3;
        if (composer.shouldExecute(changed & 1, (changed & 0x11) != 16)) {
            String title = group.title;
            String subtitle = group.subtitle;
            // Members come first, then pending entries, in a single list passed to teamList.
            ArrayList entries = CollectionUtils.plus(group.members, group.pending);
            // The bitwise | makes both changedInstance calls always run. Each call takes part in
            // the composer's positional bookkeeping, and || would skip the second one whenever the
            // first reports a change.
            boolean argsChanged = composer.changedInstance(store) | composer.changedInstance(group);
            Object itemAction = composer.rememberedValue();
            EmptyValue empty = ValueHolder.DEFAULT_ON;
            if (argsChanged || itemAction == empty) {
                itemAction = new ItemClickAction(26, store, group);
                composer.updateRememberedValue(itemAction);
            }
            Supplier2 onItem = (Supplier2) itemAction;
            boolean storeChanged = composer.changedInstance(store);
            Object refreshAction = composer.rememberedValue();
            if (storeChanged || refreshAction == empty) {
                // The callback calls store.refresh() and is rebuilt only when a different store
                // instance is passed.
                refreshAction = (Supplier2) () -> {
                    store.refresh();
                    return UnitValue.INSTANCE;
                };
                composer.updateRememberedValue(refreshAction);
            }
            LambdaScreens.teamList(title, subtitle, entries, onItem, (Supplier2) refreshAction, composer, 0);
        } else {
            composer.skipToGroupEnd();
        }
        return UnitValue.INSTANCE;
    }

    /**
     * Kind 22 is a callback: argument1 is the message id, argument2 the sender id and argument3
     * the encrypted payload. It returns the decoded JSON element, or null when any step throws.
     */
    private Object decodeChannelMessage(Object argument1, Object argument2, Object argument3) {
        TaggedHolder holder = (TaggedHolder) this.first;
        CollabIdentity identity = (CollabIdentity) this.second;
        String messageId = (String) argument1;
        String senderId = (String) argument2;
        byte[] payload = (byte[]) argument3;
        kotlinx.serialization.json.JsonObject decoded;
        try {
            // Decoding has two stages. The envelope is first checked against the team, message id
            // and sender only to read its channel UUID field. The channel opened for that id and
            // identity then receives the original payload for EnvelopeCodec.openEnvelope.
            EnvelopeState channel = ChatChannels.findChannel(holder, JsonFields.getUuidField("channel",
                    ChatChannels.parseEnvelope(((PageItem) holder.first).teamId, messageId, senderId, payload)), identity);
            try {
                EnvelopeCodec codec = EnvelopeCodec.INSTANCE;
                decoded = EnvelopeCodec.openEnvelope(channel, messageId, senderId, payload,
                        body -> EnvelopeCodec.isValidBody((kotlinx.serialization.json.JsonObject) body));
            } finally {
                ArrayUtil.zeroize(channel.key);
            }
        } catch (Exception exception) {
            decoded = null;
        }
        return decoded;
    }

    @Override
    public final Object invoke(Object argument1, Object argument2, Object argument3) {
        int variant = this.kind;
        EmptyValue empty = ValueHolder.DEFAULT_ON;
        Modifier companion = Modifier.Companion;
        String balanceText = null;
        UnitValue unit = UnitValue.INSTANCE;
        Object secondValue = this.second;
        Object firstValue = this.first;
        boolean fallback = false;
        switch (variant) {
            case 0:
                {
                    // Kind 0 lists each ToolStep of a BotTrace as a padded column with a label
                    // line and a result line, with dividers between steps.
                    BotTrace trace = (BotTrace) firstValue;
                    ThemeColors colors = (ThemeColors) secondValue;
                    Composer composer = (Composer) argument2;
                    int changed = (Integer) argument3;
                    if (composer.shouldExecute(changed & 1, (changed & 0x11) != 16)) {
                        Iterator iterator = trace.steps.iterator();
                        int index = 0;
                        while (iterator.hasNext()) {
                            Object next = iterator.next();
                            int nextIndex = index + 1;
                            // The counter turns negative only after more than Integer.MAX_VALUE
                            // steps. In that case throwIndexOverflow is called and throw null
                            // follows.
                            if (index < 0) {
                                Equality.throwIndexOverflow();
                                throw null;
                            }
                            ToolStep step = (ToolStep) next;
                            // A divider precedes every step except the first. The else branch
                            // opens an empty group, so both paths add one group per step.
                            if (index > 0) {
                                composer.startReplaceableGroup(799064372);
                                ColorUtils.divider(null, 0.0F, colors.divider, composer, 0, 3);
                            } else {
                                composer.startReplaceableGroup(-998762114);
                            }
                            composer.endGroup(false);
                            String name = step.name;
                            String input = step.input;
                            boolean failed = step.failed;
                            String result = step.result;
                            // Tool names are lowercased with Locale.ROOT before matching, so
                            // "Calculate" and "CALCULATE" both pick bot_tool_calculate whatever
                            // the device locale. A name with no match yields a null resource.
                            Locale locale = Locale.ROOT;
                            String toolKey = ComposerUtil.lowercase(locale, name, locale);
                            Number labelRes;
                            switch (toolKey) {
                                case "get_current_datetime":
                                    labelRes = R.string.bot_tool_datetime;
                                    break;
                                case "calculate":
                                    labelRes = R.string.bot_tool_calculate;
                                    break;
                                case "web_fetch":
                                    labelRes = R.string.bot_tool_web_fetch;
                                    break;
                                case "web_search":
                                    labelRes = R.string.ai_bot_search_settings_title;
                                    break;
                                default:
                                    labelRes = null;
                                    break;
                            }
                            String label;
                            if (labelRes == null) {
                                composer.startReplaceableGroup(-998695837);
                                composer.endGroup(false);
                                label = null;
                            } else {
                                composer.startReplaceableGroup(-998695836);
                                label = ChatUtils.getStringResource(labelRes.intValue(), composer);
                                composer.endGroup(false);
                            }
                            // Without a known label the raw step name is shown, in its original
                            // case.
                            if (label == null) {
                                label = step.name;
                            }
                            // The result is trimmed and split on spaces. "12 results" becomes the
                            // count 12 shown through bot_tool_results. "about 12 results" has
                            // three words and "many results" fails toIntOrNull, so both stay as
                            // plain text.
                            List words = StringUtils.split(StringUtils.trim(result).toString(), new char[]{' '}, 0,
                                    6);
                            Integer resultCount;
                            // A result like "<n> results" is shown as a localized count
                            if (words.size() == 2 && StringExtensions.endsWith((String) words.get(1), "results")) {
                                String countText = (String) words.get(0);
                                resultCount = StringExtensions.toIntOrNull(countText, 10);
                            } else {
                                resultCount = null;
                            }
                            if (resultCount != null) {
                                composer.startReplaceableGroup(799074580);
                                result = ChatUtils.getFormattedString(R.string.bot_tool_results,
                                        new Object[]{resultCount}, composer);
                                composer.endGroup(false);
                            } else {
                                // Status words are localized only for steps not flagged failed: a
                                // result equal to "failed" or "error", in any case, becomes
                                // status_failed. When step.failed is true, or the word is anything
                                // else, the result is kept and an empty group is opened.
                                int groupKey;
                                if (!failed && result.equalsIgnoreCase("failed")) {
                                    groupKey = 799079242;
                                    result = ComposerUtil.stringInGroup(composer, groupKey, R.string.status_failed,
                                            composer, false);
                                } else if (failed || !result.equalsIgnoreCase("error")) {
                                    composer.startReplaceableGroup(799086091);
                                    composer.endGroup(false);
                                } else {
                                    groupKey = 799083562;
                                    result = ComposerUtil.stringInGroup(composer, groupKey, R.string.status_failed,
                                            composer, false);
                                }
                            }
                            // Each step's column gets 14 of horizontal and 10 of vertical padding.
                            Modifier2 modifier = androidx.compose.foundation.layout.PaddingKt.padding(companion, 14.0F,
                                    10.0F);
                            ColumnMeasurePolicy measurePolicy = BoxMeasurePolicyFactory.columnMeasurePolicy(
                                    new RoundedCornerShape(2.0F, new CornerSize(1, (byte) 0)), Alignment.Start,
                                    composer, 6);
                            // Emit the column layout node
                            int hashCode = Long.hashCode(composer.compositeKeyHash);
                            ComposeContext context = composer.getCompositionContext();
                            Modifier2 materialized = ComposeUi.materializeModifier(composer, modifier);
                            NodeFactory constructor = ComposeNodeDefaults.Constructor;
                            composer.startReusableNode();
                            if (composer.inserting) {
                                composer.createNode(constructor);
                            } else {
                                composer.useNode();
                            }
                            ComposeHelper.set(measurePolicy, composer, ComposeNodeDefaults.SetMeasurePolicy);
                            ComposeHelper.set(context, composer, ComposeNodeDefaults.SetCompositionLocalMap);
                            NodeSetter setHash = ComposeNodeDefaults.SetCompositeKeyHash;
                            if (composer.inserting || !Equality.isEqual(composer.rememberedValue(), hashCode)) {
                                ComposerUtil.applyCompositeKeyHash(hashCode, composer, hashCode, setHash);
                            }
                            ComposeHelper.set(materialized, composer, ComposeNodeDefaults.SetModifier);
                            ScopeValue typography = StateFlowSelectorsKt.stateKey;
                            // The label uses titleSmall in textPrimary, and the result line below
                            // uses bodySmall in textSecondary.
                            TextStyle labelStyle = ((AppTheme) composer.consume(typography)).titleSmall;
                            TextFieldInternals.text(label, null, colors.textPrimary, 0L, null, null, 0L, null, 0L, 0,
                                    false, 0, 0, labelStyle, composer, 0, 0, 65530);
                            // A non-blank input is prefixed with an arrow; for example, input
                            // "2+2" and result "4" display as "2+2 → 4". A blank input leaves the
                            // result alone.
                            if (!StringUtils.isBlank(input)) {
                                result = ComposerUtil.concat(input, " \u2192 ", result);
                            }
                            TextStyle resultStyle = ((AppTheme) composer.consume(typography)).bodySmall;
                            TextFieldInternals.text(result, null, colors.textSecondary, 0L, null, null, 0L, null, 0L,
                                    0, false, 0, 0, resultStyle, composer, 0, 0, 65530);
                            // Closes this step's column node before the next iteration opens
                            // another.
                            composer.endGroup(true);
                            index = nextIndex;
                        }
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            // Kind 1 shows a text button tagged ai.voice.stop. Its action is a ToggleAction over
            // the recognizer with argument 1, rebuilt only for a new recognizer instance, and its
            // content is a composable lambda rendered with colors.
            case 1:
                {
                    RecognizerState recognizer = (RecognizerState) firstValue;
                    ThemeColors colors = (ThemeColors) secondValue;
                    Composer composer = (Composer) argument2;
                    int changed = (Integer) argument3;
                    if (composer.shouldExecute(changed & 1, (changed & 0x11) != 16 ? true : fallback)) {
                        boolean recognizerChanged = composer.changedInstance(recognizer);
                        Object stopAction = composer.rememberedValue();
                        if (recognizerChanged || stopAction == empty) {
                            stopAction = new ToggleAction(recognizer, 1);
                            composer.updateRememberedValue(stopAction);
                        }
                        ColorUtils.textButton((Supplier2) stopAction,
                                TestTagKt.testTag(androidx.compose.foundation.layout.d.i(companion, 48.0F, 0.0F, 2),
                                        "ai.voice.stop"), false, null, null, null,
                                Cleanup.composableLambda(-1929824131, new MenuContentRenderer(colors, 2), composer),
                                composer, 805306368, 508);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            // Kind 2 emits one input chip per attachment. Each iteration reads its own remembered
            // slot, so slots follow list position, and the remove action is rebuilt when the
            // attachment at that position or the state changes.
            case 2:
                {
                    Iterable attachments = (List) firstValue;
                    MutableState state = (MutableState) secondValue;
                    Composer composer = (Composer) argument2;
                    int changed = (Integer) argument3;
                    if (composer.shouldExecute(1 & changed, (changed & 0x11) != 16)) {
                        for (AiAttachment attachment : (Iterable<AiAttachment>) attachments) {
                            // Both checks run for the same reason as in the list variant: | does
                            // not short-circuit, so each comparison is always recorded.
                            boolean argsChanged = composer.changed(state) | composer.changedInstance(attachment);
                            Object removeAction = composer.rememberedValue();
                            if (argsChanged || removeAction == empty) {
                                removeAction = new TaskDispatcher2(0, attachment, state);
                                composer.updateRememberedValue(removeAction);
                            }
                            // The chip's content description is ai_remove_attachment formatted
                            // with the attachment's name.
                            ChipComponents.inputChip((Supplier2) removeAction,
                                    Cleanup.composableLambda(-930372376, new ItemLambda(0, attachment), composer),
                                    AppHelpers.contentDescription(companion, ChatUtils.getFormattedString(
                                            R.string.ai_remove_attachment, new Object[]{attachment.name}, composer)),
                                    false, null, null, null, null, composer, 390, 8176);
                        }
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            // Kind 3 shows a column holding a card for the config, then an optional key-digest
            // section and an optional ports section. Each optional section is preceded by a
            // divider and a labelSmall caption.
            case 3:
                {
                    SshAccess config = (SshAccess) firstValue;
                    ThemeColors colors = (ThemeColors) secondValue;
                    Composer composer = (Composer) argument2;
                    int changed = (Integer) argument3;
                    if (composer.shouldExecute(changed & 1, (changed & 0x11) != 16)) {
                        Modifier2 modifier = androidx.compose.foundation.layout.PaddingKt.padding(
                                androidx.compose.foundation.layout.d.e(companion, 1.0F), 14.0F);
                        ColumnMeasurePolicy measurePolicy = BoxMeasurePolicyFactory.columnMeasurePolicy(
                                new RoundedCornerShape(8.0F, new CornerSize(1, (byte) 0)), Alignment.Start, composer,
                                6);
                        // Emit the column layout node
                        int hashCode = Long.hashCode(composer.compositeKeyHash);
                        ComposeContext context = composer.getCompositionContext();
                        Modifier2 materialized = ComposeUi.materializeModifier(composer, modifier);
                        NodeFactory constructor = ComposeNodeDefaults.Constructor;
                        composer.startReusableNode();
                        if (composer.inserting) {
                            composer.createNode(constructor);
                        } else {
                            composer.useNode();
                        }
                        ComposeHelper.set(measurePolicy, composer, ComposeNodeDefaults.SetMeasurePolicy);
                        ComposeHelper.set(context, composer, ComposeNodeDefaults.SetCompositionLocalMap);
                        NodeSetter setHash = ComposeNodeDefaults.SetCompositeKeyHash;
                        if (composer.inserting || !Equality.isEqual(composer.rememberedValue(), hashCode)) {
                            ComposerUtil.applyCompositeKeyHash(hashCode, composer, hashCode, setHash);
                        }
                        ComposeHelper.set(materialized, composer, ComposeNodeDefaults.SetModifier);
                        AppComponents.surfaceCard(
                                Cleanup.composableLambda(1394072662, new ItemLambda(11, config), composer), composer,
                                6);
                        String digest = config.getSshHostKeyFp();
                        // Null and blank digests are treated alike: both skip the digest section
                        // and open only an empty group.
                        if (digest == null || StringUtils.isBlank(digest)) {
                            digest = null;
                        }
                        if (digest == null) {
                            composer.startReplaceableGroup(-1442809207);
                            composer.endGroup(false);
                        } else {
                            composer.startReplaceableGroup(-1442809206);
                            ColorUtils.divider(null, 0.0F, colors.divider, composer, 0, 3);
                            String digestLabel = ChatUtils.getStringResource(R.string.compute_ssh_key_digest_label,
                                    composer);
                            TextStyle labelStyle = ((AppTheme) composer.consume(StateFlowSelectorsKt.stateKey))
                                    .labelSmall;
                            TextFieldInternals.text(digestLabel, null, colors.textSecondary, 0L, null, null, 0L,
                                    null, 0L, 0, false, 0, 0, labelStyle, composer, 0, 0, 65530);
                            AppComponents.surfaceCard(Cleanup.composableLambda(806062772,
                                    new DigestLambda(colors, digest, 0), composer), composer, 6);
                            composer.endGroup(false);
                        }
                        // The ports section appears only when the list is non-empty.
                        if (!config.getMappedPorts().isEmpty()) {
                            composer.startReplaceableGroup(-1441901402);
                            ColorUtils.divider(null, 0.0F, colors.divider, composer, 0, 3);
                            String portsLabel = ChatUtils.getStringResource(R.string.compute_ssh_ports_label,
                                    composer);
                            TextStyle labelStyle = ((AppTheme) composer.consume(StateFlowSelectorsKt.stateKey))
                                    .labelSmall;
                            TextFieldInternals.text(portsLabel, null, colors.textSecondary, 0L, null, null, 0L, null,
                                    0L, 0, false, 0, 0, labelStyle, composer, 0, 0, 65530);
                            AppComponents.surfaceCard(Cleanup.composableLambda(898833563,
                                    new ListRowLambda(14, config, colors), composer), composer, 6);
                            composer.endGroup(false);
                        } else {
                            composer.startReplaceableGroup(-1441019204);
                            composer.endGroup(false);
                        }
                        composer.endGroup(true);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            // Kind 4 shows the localized message for a ComputeErrorCode with a dismiss action. The
            // action is a ComputeAction over holder with argument 0, rebuilt only for a different
            // holder instance.
            case 4:
                {
                    ComputeErrorCode errorCode = (ComputeErrorCode) firstValue;
                    SessionController holder = (SessionController) secondValue;
                    Composer composer = (Composer) argument2;
                    int changed = (Integer) argument3;
                    if (composer.shouldExecute(1 & changed, (changed & 0x11) != 16)) {
                        String message = ChatUtils.getStringResource(
                                ResourceMappers.computeErrorLabelRes(errorCode), composer);
                        boolean holderChanged = composer.changedInstance(holder);
                        Object dismissAction = composer.rememberedValue();
                        if (holderChanged || dismissAction == empty) {
                            dismissAction = new ComputeAction(holder, 0);
                            composer.updateRememberedValue(dismissAction);
                        }
                        ComposeUi.errorMessage(message, (Supplier2) dismissAction, composer, 0);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            // Kind 5 shows a compute.notice at CAUTION severity for PRIVACY_ENFORCED and at INFO
            // for every other reason. The notice also gets a composable slot built from holder.
            case 5:
                {
                    PrivacyReason reason = (PrivacyReason) firstValue;
                    SessionController holder = (SessionController) secondValue;
                    Composer composer = (Composer) argument2;
                    int changed = (Integer) argument3;
                    if (composer.shouldExecute(changed & 1, (changed & 0x11) != 16 ? true : fallback)) {
                        AppComponents.notice(ChatUtils.getStringResource(
                                ResourceMappers.privacyReasonLabelRes(reason), composer),
                                reason == PrivacyReason.PRIVACY_ENFORCED ? Severity.CAUTION : Severity.INFO, null,
                                "compute.notice",
                                Cleanup.composableLambda(170636780, new OverflowLambda(holder, 1), composer),
                                composer, 27648, 4);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            // Kind 6 shows deliverable_download when the deliverable is null and
            // deliverable_download_again otherwise, in the primary color.
            case 6:
                {
                    DownloadState deliverable = (DownloadState) firstValue;
                    ThemeColors colors = (ThemeColors) secondValue;
                    Composer composer = (Composer) argument2;
                    int changed = (Integer) argument3;
                    if (composer.shouldExecute(changed & 1, (changed & 0x11) != 16 ? true : fallback)) {
                        TextFieldInternals.text(ChatUtils.getStringResource(deliverable == null
                                ? R.string.deliverable_download
                                : R.string.deliverable_download_again, composer), null, colors.primary, 0L, null,
                                null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131066);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            // Kind 7 shows the desktops view for the current state when the device is null. When a
            // device is present, it shows a caution notice saying the conversation is gone
            // instead. Both use the conversation.gone tag.
            case 7:
                {
                    DeviceInfo device = (DeviceInfo) firstValue;
                    ValueState state = (MutableState) secondValue;
                    Composer composer = (Composer) argument2;
                    int changed = (Integer) argument3;
                    if (composer.shouldExecute(changed & 1, (changed & 0x11) != 16)) {
                        if (device == null) {
                            composer.startReplaceableGroup(1417862718);
                            AppHelpers2.DesktopStatusMessage((DesktopsState) state.getValue(), "conversation.gone", (gf0) composer,
                                    48);
                            composer.endGroup(false);
                        } else {
                            composer.startReplaceableGroup(1417864943);
                            AppComponents.notice(ChatUtils.getStringResource(R.string.conversation_gone, composer),
                                    Severity.CAUTION, null, "conversation.gone", null, composer, 3120, 20);
                            composer.endGroup(false);
                        }
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            // Kind 8 passes the current AuthState value and the session to accountSection. Reading
            // state.getValue() here ties this block's recomposition to that state.
            case 8:
                {
                    AuthSession session = (AuthSession) firstValue;
                    ValueState state = (ValueState) secondValue;
                    Composer composer = (Composer) argument2;
                    int changed = (Integer) argument3;
                    if (composer.shouldExecute(changed & 1, (changed & 0x11) != 16 ? true : fallback)) {
                        AppHelpers.BalanceLowBanner((AuthState) state.getValue(), session, null, (gf0) composer, 72);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            // Kind 9 builds a scrollable row tagged desktop.task.filters holding one chip per
            // DesktopFilter entry, in entry order.
            case 9:
                {
                    ThemeColors colors = (ThemeColors) secondValue;
                    ValueState filterState = (MutableState) firstValue;
                    Composer composer = (Composer) argument2;
                    int changed = (Integer) argument3;
                    if (composer.shouldExecute(changed & 1, (changed & 0x11) != 16)) {
                        Modifier2 modifier = TestTagKt.testTag(TaskRequestUtils.scroll(
                                androidx.compose.foundation.layout.d.e(companion, 1.0F),
                                TaskRequestUtils.rememberScrollState(composer), false), "desktop.task.filters");
                        FilterChipsHolder measurePolicy = ComposeCache.rowMeasurePolicy(
                                new RoundedCornerShape(8.0F, new CornerSize(1, (byte) 0)), Alignment.Top, composer,
                                6);
                        // Emit the row layout node
                        int hashCode = Long.hashCode(composer.compositeKeyHash);
                        ComposeContext context = composer.getCompositionContext();
                        Modifier2 materialized = ComposeUi.materializeModifier(composer, modifier);
                        NodeFactory constructor = ComposeNodeDefaults.Constructor;
                        composer.startReusableNode();
                        if (composer.inserting) {
                            composer.createNode(constructor);
                        } else {
                            composer.useNode();
                        }
                        ComposeHelper.set(measurePolicy, composer, ComposeNodeDefaults.SetMeasurePolicy);
                        ComposeHelper.set(context, composer, ComposeNodeDefaults.SetCompositionLocalMap);
                        NodeSetter setHash = ComposeNodeDefaults.SetCompositeKeyHash;
                        if (composer.inserting || !Equality.isEqual(composer.rememberedValue(), hashCode)) {
                            ComposerUtil.applyCompositeKeyHash(hashCode, composer, hashCode, setHash);
                        }
                        ComposeHelper.set(materialized, composer, ComposeNodeDefaults.SetModifier);
                        composer.startReplaceableGroup(1763944024);
                        EnumEntries entries = DesktopFilter.ENTRIES;
                        IndexIterator filters = new IndexIterator(0, entries);
                        while (filters.hasNext()) {
                            DesktopFilter filter = (DesktopFilter) filters.next();
                            int ordinal = filter.ordinal();
                            int labelRes;
                            // Ordinals 0 to 3 map to the all, active, waiting and done labels. Any
                            // other ordinal calls Errors.unreachable and returns null.
                            if (ordinal != 0) {
                                if (ordinal != 1) {
                                    if (ordinal != 2) {
                                        if (ordinal != 3) {
                                            Errors.unreachable();
                                            return null;
                                        }
                                        labelRes = R.string.desktop_filter_done;
                                    } else {
                                        labelRes = R.string.desktop_filter_waiting;
                                    }
                                } else {
                                    labelRes = R.string.desktop_filter_active;
                                }
                            } else {
                                labelRes = R.string.desktop_filter_all;
                            }
                            int selected;
                            // Only the filter equal to the current state value is selected. It
                            // gets the selected container colors and no border, while the others
                            // use surface and textPrimary with a 1-wide divider-colored border.
                            if ((DesktopFilter) filterState.getValue() == filter) {
                                selected = 1;
                            } else {
                                selected = 0;
                            }
                            CornerShape shape = CornerShapes.rounded(999.0F);
                            long containerColor = selected != 0 ? colors.selectedContainer : colors.surface;
                            long contentColor = selected != 0 ? colors.onSelectedContainer : colors.textPrimary;
                            BorderStroke border = selected != 0 ? null : OrderUtils.border(1.0F, colors.divider);
                            ScopeValue chipLocal = Assertions.localValue;
                            Modifier2 sized = androidx.compose.foundation.layout.d.p(companion, 48.0F, 0.0F, 12);
                            // Tags are desktop.filter. followed by the lowercased enum name, so
                            // renaming an enum constant changes its tag.
                            String filterName = filter.name().toLowerCase(Locale.ROOT);
                            Modifier2 tagged = TestTagKt.testTag(sized, "desktop.filter.".concat(filterName));
                            // Keyed on the state object and the filter's ordinal. The action is a
                            // TaskDispatcher2 with 25 carrying the filter and the state, so
                            // tapping a chip acts on that filter.
                            boolean argsChanged = composer.changed(filterState) | composer.changed(filter.ordinal());
                            Object selectAction = composer.rememberedValue();
                            if (argsChanged || selectAction == empty) {
                                selectAction = new TaskDispatcher2(25, filter, filterState);
                                composer.updateRememberedValue(selectAction);
                            }
                            FilterChips.chip((Supplier2) selectAction, tagged, false, shape, containerColor,
                                    contentColor, 0.0F, border, null,
                                    Cleanup.composableLambda(78105636, new ComposableTitleLambda(labelRes, 1),
                                            composer), composer, 0, 708);
                        }
                        composer.endGroup(false);
                        composer.endGroup(true);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            // Kind 10 shows a row for the entry. Its open action combines the onEntry lambda and
            // the entry, and is rebuilt when either changes.
            case 10:
                {
                    Entry entry = (Entry) firstValue;
                    ob1 onEntry = (ob1) secondValue;
                    Composer composer = (Composer) argument2;
                    int changed = (Integer) argument3;
                    if (composer.shouldExecute(1 & changed, (changed & 0x11) != 16)) {
                        boolean argsChanged = composer.changed(onEntry) | composer.changedInstance(entry);
                        Object openAction = composer.rememberedValue();
                        if (argsChanged || openAction == empty) {
                            openAction = new TaskCallbackLambda(onEntry, entry, 0);
                            composer.updateRememberedValue(openAction);
                        }
                        AppHelpers2.entryRow(entry, (Supplier2) openAction, composer, 0);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            // Kind 11 shows a refresh icon button tagged desktop.refresh. Its action, a
            // TaskDispatcher2 with 24, holds both the command manager and the attachment list, and
            // is rebuilt when either instance changes.
            case 11:
                {
                    CommandManager commands = (CommandManager) firstValue;
                    AttachmentList attachments = (AttachmentList) secondValue;
                    Composer composer = (Composer) argument2;
                    int changed = (Integer) argument3;
                    if (composer.shouldExecute(changed & 1, (changed & 0x11) != 16 ? true : fallback)) {
                        IconSet icons = Icons.filled;
                        ImageVector refreshIcon = (ImageVector) Icons.refresh.getValue();
                        String label = ChatUtils.getStringResource(R.string.action_refresh, composer);
                        boolean argsChanged = composer.changedInstance(commands)
                                | composer.changedInstance(attachments);
                        Object refreshAction = composer.rememberedValue();
                        if (argsChanged || refreshAction == empty) {
                            refreshAction = new TaskDispatcher2(24, attachments, commands);
                            composer.updateRememberedValue(refreshAction);
                        }
                        AppComponents.iconButton(refreshIcon, label, (Supplier2) refreshAction,
                                TestTagKt.testTag(companion, "desktop.refresh"), false, composer, 3072, 112);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            // Kind 12 is a pointer callback, not UI: argument1 is the current change, argument2
            // the previous one and argument3 an offset. Every call resets elapsedMillis to 0, and
            // only changes accepted by runner.predicate go further.
            case 12:
                {
                    AbstractStreamSession runner = (AbstractStreamSession) firstValue;
                    PointerVelocityTracker store = (PointerVelocityTracker) secondValue;
                    PointerInputChange change = (PointerInputChange) argument1;
                    PointerInputChange previous = (PointerInputChange) argument2;
                    DelayDuration offset = (DelayDuration) argument3;
                    runner.elapsedMillis = 0L;
                    if ((Boolean) runner.getSeekCheck().invoke(change)) {
                        // The first accepted change creates the timer channel if it is missing,
                        // marks the runner started and launches one PipelineCollector in the
                        // runner's scope. Later changes skip this while started stays true.
                        if (!runner.started) {
                            if (runner.timer == null) {
                                runner.timer = Equality.channel(Integer.MAX_VALUE, 6, null);
                            }
                            runner.started = true;
                            Coroutines.launch(runner.getCoroutineScope(), null, null, new PipelineCollector(runner, null), 3);
                        }
                        VelocityTracking.addPointerInput(store, change, 0L);
                        // The delta between the previous change's position and the offset value is
                        // offered to the timer channel as a Request2. The null check covers a
                        // runner whose timer is unset.
                        long delta = DelayDuration.elapsedBetween(previous.position, offset.value);
                        SendChannel timer = runner.timer;
                        if (timer != null) {
                            timer.offer(new SeekStart(delta));
                        }
                    }
                    return unit;
                }
            // Kind 13 renders the gateway status column with the same three arguments.
            case 13:
                return renderGatewayStatus(argument1, argument2, argument3);
            case 14:
                {
                    // Kind 14 shows a refresh button that is enabled while ListState.loading is
                    // false. Its action is an ApiClientAction over the controller with argument 1,
                    // rebuilt only for a new controller instance.
                    ApiClient controller = (ApiClient) firstValue;
                    ValueState listState = (MutableState) secondValue;
                    Composer composer = (Composer) argument2;
                    int changed = (Integer) argument3;
                    if (composer.shouldExecute(changed & 1, (changed & 0x11) != 16 ? true : fallback)) {
                        boolean enabled = !((ViewState) listState.getValue()).loading;
                        boolean controllerChanged = composer.changedInstance(controller);
                        Object refreshAction = composer.rememberedValue();
                        if (controllerChanged || refreshAction == empty) {
                            refreshAction = new ApiClientAction(controller, 1);
                            composer.updateRememberedValue(refreshAction);
                        }
                        AppSupport.labeledButton(R.string.action_refresh, 0, 4, null, composer,
                                (Supplier2) refreshAction, enabled);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            case 15:
                {
                    // Kind 15 forwards the inbox and the open callback to inboxPanel unchanged.
                    InboxRepository inbox = (InboxRepository) firstValue;
                    Supplier2 onOpen = (Supplier2) secondValue;
                    Composer composer = (Composer) argument2;
                    int changed = (Integer) argument3;
                    if (composer.shouldExecute(1 & changed, (changed & 0x11) != 16)) {
                        ChatUtils.RenderInboxPanel(inbox, onOpen, composer, 0);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            case 16:
                {
                    // Kind 16 shows the device count formatted from the list size, then a status
                    // message, then possibly an enrol button.
                    PeopleState people = (PeopleState) firstValue;
                    Supplier2 onEnrol = (Supplier2) secondValue;
                    Composer composer = (Composer) argument2;
                    int changed = (Integer) argument3;
                    if (composer.shouldExecute(changed & 1, (changed & 0x11) != 16)) {
                        Object[] countArgs = new Object[1];
                        List devices = people.devices;
                        DeviceInfo2 status = people.enrollment;
                        countArgs[0] = devices.size();
                        TextFieldInternals.text(ChatUtils.getFormattedString(R.string.people_device_count, countArgs,
                                composer), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0,
                                0, 131070);
                        // The status ordinal is mapped through the switch table, and a null status
                        // becomes -1, which shows nothing. Table values 1 to 4 select, in order,
                        // the limit text, a key-conflict ERROR notice, the pending-binding text
                        // and the revoked text. Any other value opens an empty group.
                        int statusCase;
                        if (status == null) {
                            statusCase = -1;
                        } else {
                            statusCase = DeviceStatusSwitch.$SwitchMap$o$uk2[status.ordinal()];
                        }
                        if (statusCase != 1) {
                            if (statusCase != 2) {
                                if (statusCase != 3) {
                                    if (statusCase != 4) {
                                        composer.startReplaceableGroup(-369815392);
                                        composer.endGroup(false);
                                    } else {
                                        composer.startReplaceableGroup(-369817591);
                                        TextFieldInternals.text(ChatUtils.getStringResource(R.string.people_revoked,
                                                composer), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0,
                                                null, composer, 0, 0, 131070);
                                        composer.endGroup(false);
                                    }
                                } else {
                                    composer.startReplaceableGroup(-369820687);
                                    TextFieldInternals.text(ChatUtils.getStringResource(
                                            R.string.people_pending_binding, composer), null, 0L, 0L, null, null, 0L,
                                            null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070);
                                    composer.endGroup(false);
                                }
                            } else {
                                composer.startReplaceableGroup(-369824132);
                                AppComponents.notice(ChatUtils.getStringResource(R.string.people_key_conflict,
                                        composer), Severity.ERROR, null, null, null, composer, 48, 28);
                                composer.endGroup(false);
                            }
                        } else {
                            composer.startReplaceableGroup(-369827097);
                            TextFieldInternals.text(ChatUtils.getStringResource(R.string.people_limit, composer),
                                    null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0,
                                    131070);
                            composer.endGroup(false);
                        }
                        DeviceInfo2[] enrollable = new DeviceInfo2[3];
                        DeviceInfo2 pending = DeviceInfo2.PENDING;
                        DeviceInfo2 revoked = DeviceInfo2.REVOKED;
                        enrollable[0] = DeviceInfo2.UNBOUND;
                        enrollable[1] = pending;
                        enrollable[2] = revoked;
                        // The enrol button appears only for UNBOUND, PENDING or REVOKED status
                        // with fewer than 10 devices, and is disabled while busy. With PENDING and
                        // 9 devices it shows; with 10 it does not. A null status is not in the
                        // set, so it never shows the button.
                        if (CollectionUtils.contains((Iterable) ArrayUtil.setOf(enrollable), status)
                                && people.devices.size() < 10) {
                            composer.startReplaceableGroup(1420805933);
                            PrimaryButtons.button(R.string.people_enrol, 0, 4, null, composer, onEnrol, !people.busy);
                            composer.endGroup(false);
                        } else {
                            composer.startReplaceableGroup(1420891462);
                            composer.endGroup(false);
                        }
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            case 17:
                {
                    ThemeColors colors = (ThemeColors) secondValue;
                    // Kind 17 shows a balance caption, then the formatted balance, or
                    // account_balance_not_loaded when there is none.
                    AuthState authState = (AuthState) firstValue;
                    Composer composer = (Composer) argument2;
                    int changed = (Integer) argument3;
                    if (composer.shouldExecute(1 & changed, (changed & 0x11) != 16)) {
                        String balanceLabel = ChatUtils.getStringResource(R.string.account_balance_label, composer);
                        ScopeValue typography = StateFlowSelectorsKt.stateKey;
                        TextStyle labelStyle = ((AppTheme) composer.consume(typography)).bodySmall;
                        TextFieldInternals.text(balanceLabel, null, colors.textSecondary, 0L, null, null, 0L, null,
                                0L, 0, false, 0, 0, labelStyle, composer, 0, 0, 65530);
                        AccountBalance balance = authState.balance;
                        if (balance == null) {
                            composer.startReplaceableGroup(-99563959);
                        } else {
                            composer.startReplaceableGroup(-99563958);
                            balanceText = AppHelpers.formatAccountBalance(balance, composer);
                        }
                        composer.endGroup(false);
                        // balanceText is still the shared null start value exactly when no balance
                        // was formatted, so the fallback string is fetched only in that case.
                        if (balanceText == null) {
                            balanceText = ComposerUtil.stringInGroup(composer, 689525812,
                                    R.string.account_balance_not_loaded, composer, false);
                        } else {
                            composer.startReplaceableGroup(689524510);
                            composer.endGroup(false);
                        }
                        // The balance line uses an emphasized bodySmall in textPrimary and carries
                        // the account.balance tag.
                        TextStyle balanceStyle = AppTheme2.emphasized(
                                ((AppTheme) composer.consume(typography)).bodySmall);
                        long textColor = colors.textPrimary;
                        TextFieldInternals.text(balanceText, TestTagKt.testTag(companion, "account.balance"),
                                textColor, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, balanceStyle, composer, 48,
                                0, 65528);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            case 18:
                return renderAccountSection(argument1, argument2, argument3);
            case 19:
                return applySpanTypeface(argument1, argument2, argument3);
            case 20:
                return renderNewPersonalButton(argument1, argument2, argument3);
            case 21:
                return renderRefreshableList(argument1, argument2, argument3);
            case 22:
                return decodeChannelMessage(argument1, argument2, argument3);
            // Any kind outside 0 to 22 runs Assertions.verify on the command manager, then
            // registers the descriptor under providerId in registry.providers. argument3 is
            // ignored.
            default:
                {
                    CommandManager commands = (CommandManager) firstValue;
                    RegistryImpl registry = (RegistryImpl) secondValue;
                    String providerId = (String) argument1;
                    SavedStateProvider descriptor = (SavedStateProvider) argument2;
                    Assertions.verify(commands);
                    registry.providers.put(providerId, descriptor);
                    return unit;
                }
        }
    }

    /**
     * Constructor for variants whose second value is ThemeColors. colors goes to second and the
     * other value to first, and kind is passed last, unlike the main constructor.
     */
    public ScreenContent2(ThemeColors colors, Object first, int kind) {
        this.kind = kind;
        this.second = colors;
        this.first = first;
    }
}
