/*
 * Builds several unrelated Compose UI blocks from one class: a compute quick sheet, an approval
 * request detail with its decision buttons, a people refresh button, a list of room bot member
 * chips, and a proactive feed with bot monitors. Each constructor fixes a kind and stores its
 * inputs in six untyped slots. invoke switches on kind, casts the slots back to the types
 * that branch expects, and emits nodes and groups through the Composer. Every branch skips its
 * work when the composer says the call can be skipped, and it closes every node or replace group
 * it opens in the same pass, so the group structure stays balanced. Click callbacks are kept in
 * the composer's remembered values and are rebuilt only when the inputs they capture change.
 */
package app.core;

import kotlin.Unit;
import android.content.Context;
import android.text.format.DateUtils;
import kotlin.jvm.functions.Function2;

import androidx.compose.foundation.layout.LayoutWeightElement;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import com.torderel.app.R;

import java.util.ArrayList;

/**
 * One instance drives one kind of content. It holds only the references passed in and builds
 * nothing until invoke runs, so the same instance can be invoked on every recomposition.
 */
public final class ScreenRenderer implements ContentFunction {
    /**
     * Selects the branch in invoke: 0 is the quick sheet, 1 the approval detail, 2 the
     * refresh button, 3 the member chips, and any other value the feed list. The typed
     * constructors fix it at 1, 2 or 4. Only the general constructor can pass 0 or 3, and it must
     * pass a kind whose branch expects the slot types it was given.
     */
    public final int kind;
    /**
     * The slots are untyped, and their meaning depends on kind. Each branch casts them back, so a
     * slot holding the wrong type fails with a ClassCastException at render time, not at
     * construction.
     */
    public final Object slot1;
    public final Object slot2;
    public final Object slot3;
    public final Object slot4;
    public final Object slot5;
    public final Object slot6;

    /**
     * Feed constructor (kind 4). Colors go in slot1, the feed list in slot2, the monitor list in
     * slot3, then the sender, coroutine host and bot state in slot4 to slot6. This matches the
     * casts in the default branch.
     */
    public ScreenRenderer(ArrayList feedItems, ArrayList monitors, ThemeColors colors, ReportSender reportSender, Function2 coroutineHost, ProactiveBotState botState) {
        this.kind = 4;
        this.slot2 = feedItems;
        this.slot3 = monitors;
        this.slot1 = colors;
        this.slot4 = reportSender;
        this.slot5 = coroutineHost;
        this.slot6 = botState;
    }

    /**
     * General constructor. Values are stored in argument order, slot1 through slot6, with the
     * state in slot5. Kind 0 reads them as colors, owner group, dismiss callback, open-hub
     * callback, chat state and pod. Kind 3 reads them as members, references, event, room,
     * selected id and selection state.
     */
    public ScreenRenderer(Object value, Object value2, Object value3, Object value4, MutableState state, Object value5, int kind) {
        this.kind = kind;
        this.slot1 = value;
        this.slot2 = value2;
        this.slot3 = value3;
        this.slot4 = value4;
        this.slot5 = state;
        this.slot6 = value5;
    }

    /**
     * Approval constructor (kind 1). The slots are not filled in argument order: the expanded
     * state goes to slot5, while confirming, submitting and the decision handler fill slot2 to
     * slot4. This matches the casts in case 1.
     */
    public ScreenRenderer(ApprovalRequest request, MutableState expanded, MutableState confirming, MutableState submitting, CompletionHandler onDecision, FocusRequesterRef focusRequester) {
        this.kind = 1;
        this.slot1 = request;
        this.slot5 = expanded;
        this.slot2 = confirming;
        this.slot3 = submitting;
        this.slot4 = onDecision;
        this.slot6 = focusRequester;
    }

    /**
     * Refresh-button constructor (kind 2). The filter sits in slot5 and the people state in slot6,
     * and the stores, callback and company status fill slot1 to slot4. This matches the casts in
     * case 2.
     */
    public ScreenRenderer(MutableState filter, FriendsStore friends, TileStore tiles, Supplier2 onRefreshed, ValueState companyStatus, ValueState peopleState) {
        this.kind = 2;
        this.slot5 = filter;
        this.slot1 = friends;
        this.slot2 = tiles;
        this.slot3 = onRefreshed;
        this.slot4 = companyStatus;
        this.slot6 = peopleState;
    }

    /**
     * Composable body, called with a scope, the Composer and the changed flags. No branch reads
     * the scope argument. It returns Unit on every path except the risk lookup, which returns null
     * when it meets an unknown ordinal.
     */
    @Override
    public final Object invoke(Object scopeArg, Object composerArg, Object changedArg) {
        EmptyModifier modifier = EmptyModifier.INSTANCE;
        Unit unit = Unit.INSTANCE;
        // rememberedValue returns this marker when nothing has been stored at that slot yet. Every
        // remembered callback below is built when it sees the marker or when its captured inputs
        // report a change.
        EmptyMarker empty = ValueHolder.DEFAULT_ON;
        switch (this.kind) {
            case 0: {
                ThemeColors colors = (ThemeColors) this.slot1;
                SessionController owners = (SessionController) this.slot2;
                Supplier2 onDismiss = (Supplier2) this.slot3;
                Supplier2 onOpenHub = (Supplier2) this.slot4;
                ValueState chatState = (MutableState) this.slot5;
                ComputePod pod = (ComputePod) this.slot6;
                Composer composer = (Composer) composerArg;
                int changed = (Integer) changedArg;
                // The composer decides from the changed flags whether this call must run. When it
                // need not, skipToGroupEnd keeps the previous output unchanged.
                if (composer.shouldExecute(changed & 1, (changed & 0x11) != 16)) {
                    // The scroll state is remembered through the composer, so the scroll position
                    // survives recomposition. The chain also applies vertical scrolling and system
                    // bar padding to the full sheet.
                    Modifier sheetModifier = androidx.compose.foundation.layout.c.m(androidx.compose.foundation.layout.c.k(WindowInsetsModifiers.systemBarsPadding(ScrollModifiers.verticalScroll(androidx.compose.foundation.layout.d.e(modifier,
                            1.0F), ScrollModifiers.rememberScrollState(composer), true)), 16.0F, 0.0F, 2), 0.0F, 0.0F, 0.0F, 24.0F, 7);
                    Column columnPolicy = BoxMeasurePolicyFactory.columnPolicy(new RoundedCornerShape(12.0F, new CornerSize(1, (byte) 0)), Alignment.START, composer, 6);
                    int keyHash = Long.hashCode(composer.compoundKeyHash);
                    ComposeContext locals = composer.currentLocals();
                    Modifier materialized = ComposeUi.materializeModifier(composer, sheetModifier);
                    ComposeApplier constructor = ComposeNodeDefaults.CONSTRUCTOR;
                    // Standard node sequence: start a reusable node, create it when inserting for
                    // the first time or reuse the existing one, then update policy, locals, key
                    // hash and modifier in that order. composer.end(true) closes the node below.
                    composer.startReusableNode();
                    if (composer.inserting) {
                        composer.createNode(constructor);
                    } else {
                        composer.useNode();
                    }
                    ComposeHelper.update(columnPolicy, composer, ComposeNodeDefaults.SET_POLICY);
                    ComposeHelper.update(locals, composer, ComposeNodeDefaults.SET_LOCALS);
                    NodeSetter setKeyHash = ComposeNodeDefaults.SET_KEY_HASH;
                    // The compound key hash is written only on insertion or when it differs from
                    // the remembered value, so an unchanged hash causes no node update.
                    if (composer.inserting || !Equality.areEqual(composer.rememberedValue(), keyHash)) {
                        ComposerUtil.applyKeyHash(keyHash, composer, keyHash, setKeyHash);
                    }
                    ComposeHelper.update(materialized, composer, ComposeNodeDefaults.SET_MODIFIER);
                    // The title and every control below become children of this column, in
                    // emission order.
                    String title = ChatUtils.stringRes(R.string.compute_quick_sheet_title, composer);
                    TextStyle titleStyle = ((AppTheme) composer.consume(StateFlowSelectorsKt.LOCAL_THEME)).titleStyle;
                    TextFieldInternals.text(title, null, colors.textPrimary, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, titleStyle, composer, 0, 0, 65530);
                    // All three toggle inputs are read from the current chat state: the privacy
                    // flag, the busy flag, and whether any privacy providers exist. An empty
                    // provider list gives false.
                    boolean privacyEnabled = ((ChatState) chatState.getValue()).settings.privacy.enabled;
                    boolean busy = ((ChatState) chatState.getValue()).busy;
                    boolean hasProviders = !((ChatState) chatState.getValue()).settings.privacy.providers.isEmpty();
                    // The toggle callback is tied to the owner group instance. A different
                    // OwnerGroup produces a new OwnerGroupAction; otherwise the remembered one is
                    // reused, so the toggle receives the same callback across recompositions.
                    boolean ownersChanged = composer.changedInstance(owners);
                    Object onPrivacyToggle = composer.rememberedValue();
                    if (ownersChanged || onPrivacyToggle == empty) {
                        onPrivacyToggle = new OwnerGroupAction(owners, 0);
                        composer.updateRememberedValue(onPrivacyToggle);
                    }
                    ComposeUi.privacyToggle(privacyEnabled, busy, hasProviders, (CompletionHandler) onPrivacyToggle, "compute.quick.privacy", composer, 24576);
                    // The section card's content is a composable lambda that captures the pod and
                    // the colors.
                    AppComponents.sectionCard(null, Cleanup.composableLambda(630942292, new QuickSheetSection(pod, colors, 3), composer), composer, 24576, 15);
                    ButtonColorSet buttonColors = AppComponents.buttonColors(composer);
                    RoundedShape shape = CornerShapes.rounded(999.0F);
                    Modifier buttonModifier = androidx.compose.ui.platform.a.a(androidx.compose.foundation.layout.d.i(androidx.compose.foundation.layout.d.e(modifier,
                            1.0F), 48.0F, 0.0F, 2), "compute.quick.open_hub");
                    // The callback captures both the dismiss and the open-hub callbacks, so a
                    // change in either rebuilds it. The non-short-circuit | makes both changed
                    // checks run on every pass, so each one records its current value.
                    boolean callbacksChanged = composer.changed(onDismiss) | composer.changed(onOpenHub);
                    Object onClick = composer.rememberedValue();
                    if (callbacksChanged || onClick == empty) {
                        onClick = new HubOpenAction(13, onDismiss, onOpenHub);
                        composer.updateRememberedValue(onClick);
                    }
                    ColorUtils.button((Supplier2) onClick, buttonModifier, false, shape, buttonColors, null, null, null, ColorUtils.OPEN_HUB_CONTENT, composer, 805306416, 484);
                    // Closes the column node opened above. This is the only node this branch
                    // opens.
                    composer.end(true);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 1: {
                ApprovalRequest request = (ApprovalRequest) this.slot1;
                MutableState expanded = (MutableState) this.slot5;
                MutableState confirming = (MutableState) this.slot2;
                MutableState submitting = (MutableState) this.slot3;
                CompletionHandler onDecision = (CompletionHandler) this.slot4;
                FocusRequesterRef focusRequester = (FocusRequesterRef) this.slot6;
                Composer composer = (Composer) composerArg;
                int changed = (Integer) changedArg;
                ColumnAlign start = Alignment.START;
                if (composer.shouldExecute(changed & 1, (changed & 0x11) != 16)) {
                    Modifier padded = androidx.compose.foundation.layout.c.i(modifier, 16.0F);
                    Column columnPolicy = BoxMeasurePolicyFactory.columnPolicy(new RoundedCornerShape(12.0F, new CornerSize(1, (byte) 0)), start, composer, 6);
                    int keyHash = Long.hashCode(composer.compoundKeyHash);
                    ComposeContext locals = composer.currentLocals();
                    Modifier materialized = ComposeUi.materializeModifier(composer, padded);
                    ComposeApplier constructor = ComposeNodeDefaults.CONSTRUCTOR;
                    composer.startReusableNode();
                    if (composer.inserting) {
                        composer.createNode(constructor);
                    } else {
                        composer.useNode();
                    }
                    ComposeHelper.update(columnPolicy, composer, ComposeNodeDefaults.SET_POLICY);
                    ComposeHelper.update(locals, composer, ComposeNodeDefaults.SET_LOCALS);
                    NodeSetter setKeyHash = ComposeNodeDefaults.SET_KEY_HASH;
                    if (composer.inserting || !Equality.areEqual(composer.rememberedValue(), keyHash)) {
                        ComposerUtil.applyKeyHash(keyHash, composer, keyHash, setKeyHash);
                    }
                    ComposeHelper.update(materialized, composer, ComposeNodeDefaults.SET_MODIFIER);
                    // This replace group wraps the whole section loop and is closed right after
                    // the loop.
                    composer.startReplaceGroup(-923546619);
                    Iterable sections = request.sections;
                    String input = request.input;
                    String reason = request.reason;
                    // Sections render in the order the request lists them. Each key is turned into
                    // a text, and a key whose text comes out empty renders nothing.
                    for (String sectionKey : (Iterable<String>) sections) {
                        String section;
                        // Every case opens and closes its own replace group on every path, even
                        // when it emits nothing. The composer therefore sees a consistent group
                        // for each key across recompositions.
                        switch (sectionKey) {
                            case "reason":
                                composer.startReplaceGroup(-241486326);
                                // An empty reason gives an empty section, which the length check
                                // after the switch skips.
                                if (reason.length() == 0) {
                                    composer.startReplaceGroup(1103882604);
                                    composer.end(false);
                                    section = "";
                                } else {
                                    composer.startReplaceGroup(-241485241);
                                    section = ChatUtils.formatStringRes(R.string.approval_reason, new Object[]{reason}, composer);
                                    composer.end(false);
                                }
                                composer.end(false);
                                break;
                            case "target": {
                                composer.startReplaceGroup(-241495380);
                                String target = request.target;
                                String gateway = request.gateway;
                                // A null gateway falls back to a default string resource read
                                // inside its own group. The non-null path still opens an empty
                                // group, so the group count is the same either way.
                                if (gateway == null) {
                                    gateway = ComposerUtil.stringInGroup(composer, -241493118, R.string.approval_target_gateway, composer, false);
                                } else {
                                    composer.startReplaceGroup(-241493583);
                                    composer.end(false);
                                }
                                section = ChatUtils.formatStringRes(R.string.approval_target, new Object[]{target, gateway}, composer);
                                composer.end(false);
                                break;
                            }
                            case "initiator": {
                                composer.startReplaceGroup(-241482235);
                                String initiatorName = request.initiatorName;
                                // The name and the device each fall back to the unknown label when
                                // null. The detail is passed to the format as it is.
                                if (initiatorName == null) {
                                    initiatorName = ComposerUtil.stringInGroup(composer, -241480293, R.string.approval_unknown, composer, false);
                                } else {
                                    composer.startReplaceGroup(-241480975);
                                    composer.end(false);
                                }
                                String initiatorDevice = request.initiatorDevice;
                                if (initiatorDevice == null) {
                                    initiatorDevice = ComposerUtil.stringInGroup(composer, -241477509, R.string.approval_unknown, composer, false);
                                } else {
                                    composer.startReplaceGroup(-241478129);
                                    composer.end(false);
                                }
                                section = ChatUtils.formatStringRes(R.string.approval_initiator, new Object[]{initiatorName, initiatorDevice, request.initiatorDetail}, composer);
                                composer.end(false);
                                break;
                            }
                            case "risk": {
                                composer.startReplaceGroup(-241490574);
                                // Maps risk ordinals 0 to 3 to the low, medium, high and critical
                                // labels. Any other ordinal reports a missing branch, and the
                                // method returns null instead of Unit.
                                int ordinal = request.risk.ordinal();
                                int riskText;
                                if (ordinal != 0) {
                                    if (ordinal != 1) {
                                        if (ordinal != 2) {
                                            if (ordinal != 3) {
                                                Failures.noWhenBranch();
                                                return null;
                                            }
                                            riskText = R.string.approval_risk_critical;
                                        } else {
                                            riskText = R.string.approval_risk_high;
                                        }
                                    } else {
                                        riskText = R.string.approval_risk_medium;
                                    }
                                } else {
                                    riskText = R.string.approval_risk_low;
                                }
                                section = ChatUtils.stringRes(riskText, composer);
                                composer.end(false);
                                break;
                            }
                            case "input": {
                                // Unlike the other cases, this case's group is opened and closed
                                // empty before the text is built, so all of the input work happens
                                // outside any group.
                                composer.startReplaceGroup(-241488369);
                                composer.end(false);
                                // Long input is cut to 2000 code points unless expanded or confirming.
                                String shown;
                                // Counting and cutting by code points keeps surrogate pairs whole.
                                // offsetByCodePoints(0, 2000) gives the char index just past the
                                // 2000th code point. For example, a 2500-code-point input keeps
                                // its first 2000, and the summary below reports the other 500 as
                                // hidden.
                                if (!(Boolean) expanded.getValue() && !(Boolean) confirming.getValue()
                                        && input.codePointCount(0, input.length()) > 2000) {
                                    shown = input.substring(0, input.offsetByCodePoints(0, 2000));
                                } else {
                                    shown = input;
                                }
                                StringBuilder builder = new StringBuilder();
                                // Each code point of the shown text is handed to a
                                // CodePointAppender that writes into the builder. The section text
                                // is whatever that appender produced.
                                shown.codePoints().forEach(new CodePointAppender(1, builder));
                                section = builder.toString();
                                break;
                            }
                            default:
                                composer.startReplaceGroup(1104216908);
                                composer.end(false);
                                section = "";
                                break;
                        }
                        // Only non-empty sections emit a block. The input block is wrapped in a
                        // scroll container; every other block is invoked in place.
                        if (section.length() > 0) {
                            composer.startReplaceGroup(1104291868);
                            // The block captures the section text, its key, and the submitting and
                            // confirming states.
                            ComposableBlock block = Cleanup.composableLambda(564084475, new ScreenContentLambda(section, sectionKey, submitting, confirming, 8), composer);
                            if (sectionKey.equals("input")) {
                                composer.startReplaceGroup(-241458395);
                                Containers.ScrollContainer(null, Cleanup.composableLambda(1330871692, new SlotContentLambda(block, 4), composer), composer, 6);
                            } else {
                                composer.startReplaceGroup(-241457608);
                                block.invoke(composer, 6);
                            }
                            // Two ends follow: the first closes the input-or-other group, and the
                            // second closes the non-empty group opened above.
                            composer.end(false);
                            composer.end(false);
                        } else {
                            composer.startReplaceGroup(1104772368);
                            composer.end(false);
                        }
                    }
                    composer.end(false);
                    // Characters are counted in code points, and lines as the newline count plus
                    // one. An empty input reports 0 characters and 1 line; the input a, newline, b
                    // reports 3 characters and 2 lines.
                    String charactersText = AppComponents.pluralString(R.plurals.decision_detail_characters, input.codePointCount(0, input.length()), composer);
                    int lineCount = 0;
                    for (int index = 0; index < input.length(); index++) {
                        if (input.charAt(index) == '\n') {
                            lineCount++;
                        }
                    }
                    lineCount++;
                    // The hidden count is zero while expanded or confirming. Otherwise it is the
                    // code points beyond 2000, floored at zero: an input of 2500 gives 500, and
                    // one of 1500 gives 0.
                    TextFieldInternals.text(ChatUtils.formatStringRes(R.string.approval_input_size,
                            new Object[]{charactersText, AppComponents.pluralString(R.plurals.decision_detail_lines, lineCount, composer),
                            AppComponents.pluralString(R.plurals.approval_input_hidden,
                            (Boolean) expanded.getValue() || (Boolean) confirming.getValue()
                            ? 0 : Math.max(0, input.codePointCount(0, input.length()) - 2000), composer)}, composer),
                            androidx.compose.ui.platform.a.a(modifier, "approval.input.summary"), 0L, 0L, null, null, 0L,
                            null, 0L, 0, false, 0, 0, null, composer, 48, 0, 131068);
                    // The expiry line is shown only when expiresAt is present. Its value is passed
                    // to DateUtils.formatDateTime as epoch milliseconds, together with the Context
                    // consumed from the composition.
                    Number expiry = request.expiresAt;
                    if (expiry == null) {
                        composer.startReplaceGroup(1436490708);
                    } else {
                        composer.startReplaceGroup(1436490709);
                        Object[] argsExpiry = new Object[1];
                        long expiryMillis = expiry.longValue();
                        argsExpiry[0] = DateUtils.formatDateTime((Context) composer.consume(AndroidCompositionLocals_androidKt.b),
                                expiryMillis, 21);
                        TextFieldInternals.text(ChatUtils.formatStringRes(R.string.approval_expires, argsExpiry, composer),
                                androidx.compose.ui.platform.a.a(modifier, "approval.expiry"), 0L, 0L, null, null, 0L,
                                null, 0L, 0, false, 0, 0, null, composer, 48, 0, 131068);
                    }
                    composer.end(false);
                    // The expand/collapse button appears only when the input exceeds 2000 code
                    // points and the request is not confirming. Its label follows the current
                    // expanded value.
                    if (input.codePointCount(0, input.length()) > 2000 && !(Boolean) confirming.getValue()) {
                        composer.startReplaceGroup(-923487887);
                        String expandText = ChatUtils.stringRes(((Boolean) expanded.getValue()).booleanValue() ? R.string.approval_collapse
                                : R.string.approval_expand, composer);
                        // The toggle callback captures only the expanded state and is rebuilt when
                        // that state object changes.
                        boolean expandedChanged = composer.changed(expanded);
                        Object onToggleExpand = composer.rememberedValue();
                        if (expandedChanged || onToggleExpand == empty) {
                            onToggleExpand = new StateSetter(expanded, 25);
                            composer.updateRememberedValue(onToggleExpand);
                        }
                        AppHelpers2.actionButton(expandText, "approval.expand", (Supplier2) onToggleExpand, false, null, true, composer, 196656, 24);
                        composer.end(false);
                    } else {
                        composer.startReplaceGroup(1436814752);
                        composer.end(false);
                    }
                    // A second column holds the decision buttons and is built with the same node
                    // sequence. It is the first of the two nodes closed by the final pair of ends.
                    Column buttonsPolicy = BoxMeasurePolicyFactory.columnPolicy(new RoundedCornerShape(16.0F, new CornerSize(1, (byte) 0)), start, composer, 6);
                    int buttonsKeyHash = Long.hashCode(composer.compoundKeyHash);
                    ComposeContext buttonsLocals = composer.currentLocals();
                    Modifier buttonsModifier = ComposeUi.materializeModifier(composer, modifier);
                    ComposeApplier buttonsConstructor = ComposeNodeDefaults.CONSTRUCTOR;
                    composer.startReusableNode();
                    if (composer.inserting) {
                        composer.createNode(buttonsConstructor);
                    } else {
                        composer.useNode();
                    }
                    ComposeHelper.update(buttonsPolicy, composer, ComposeNodeDefaults.SET_POLICY);
                    ComposeHelper.update(buttonsLocals, composer, ComposeNodeDefaults.SET_LOCALS);
                    NodeSetter buttonsSetKeyHash = ComposeNodeDefaults.SET_KEY_HASH;
                    if (composer.inserting || !Equality.areEqual(composer.rememberedValue(), buttonsKeyHash)) {
                        ComposerUtil.applyKeyHash(buttonsKeyHash, composer, buttonsKeyHash, buttonsSetKeyHash);
                    }
                    ComposeHelper.update(buttonsModifier, composer, ComposeNodeDefaults.SET_MODIFIER);
                    // The deny button is shown in every mode. Its modifier is built with the focus
                    // requester, and its callback is a DecisionAction over the decision handler.
                    String denyText = ChatUtils.stringRes(R.string.approval_deny, composer);
                    boolean decisionChanged = composer.changed(onDecision);
                    Object onDeny = composer.rememberedValue();
                    if (decisionChanged || onDeny == empty) {
                        onDeny = new DecisionAction(6, onDecision);
                        composer.updateRememberedValue(onDeny);
                    }
                    AppHelpers2.actionButton(denyText, "approval.deny", (Supplier2) onDeny, false, androidx.compose.ui.focus.a.a(modifier, focusRequester), false, composer, 48,
                            40);
                    // In confirming mode, the approve and session buttons are replaced by a
                    // confirmation note and a confirm button.
                    if ((Boolean) confirming.getValue()) {
                        composer.startReplaceGroup(1304591870);
                        TextFieldInternals.text(ChatUtils.stringRes(R.string.approval_confirm_note, composer),
                                androidx.compose.ui.platform.a.a(modifier, "approval.confirmation"), 0L, 0L, null, null,
                                0L, null, 0L, 0, false, 0, 0, null, composer, 48, 0, 131068);
                        String confirmText = ChatUtils.stringRes(R.string.approval_confirm, composer);
                        boolean confirmChanged = composer.changed(onDecision);
                        Object onConfirm = composer.rememberedValue();
                        if (confirmChanged || onConfirm == empty) {
                            onConfirm = new DecisionAction(7, onDecision);
                            composer.updateRememberedValue(onConfirm);
                        }
                        Supplier2 confirmAction = (Supplier2) onConfirm;
                        boolean isConfirming = (Boolean) confirming.getValue();
                        boolean isSubmitting = (Boolean) submitting.getValue();
                        // The fourth argument is true whenever the request is not confirming or is
                        // already submitting.
                        AppHelpers2.actionButton(confirmText, "approval.confirm", confirmAction,
                                Equality.listOf(new ApprovalDecision[]{ApprovalDecision.DECLINE, ApprovalDecision.CANCEL}).contains(ApprovalDecision.ACCEPT) || !isConfirming
                                || isSubmitting, null, true, composer, 196656, 16);
                        composer.end(false);
                    } else {
                        composer.startReplaceGroup(1305049802);
                        String approveText = ChatUtils.stringRes(R.string.approval_approve, composer);
                        // Approve captures the request, all three states and the handler, so a
                        // change to any of them rebuilds the MultiActionTask. The
                        // non-short-circuit | makes all five checks run.
                        boolean approveChanged = composer.changedInstance(request) | composer.changed(expanded) | composer.changed(submitting) | composer.changed(confirming) | composer.changed(onDecision);
                        Object onApprove = composer.rememberedValue();
                        if (approveChanged || onApprove == empty) {
                            MultiActionTask approveTask = new MultiActionTask(request, onDecision, expanded, submitting, confirming);
                            composer.updateRememberedValue(approveTask);
                            onApprove = approveTask;
                        }
                        AppHelpers2.actionButton(approveText, "approval.approve", (Supplier2) onApprove, false, null, true, composer, 196656, 24);
                        // The session choice is offered only when the request allows it.
                        if (request.allowsSession) {
                            composer.startReplaceGroup(1305496109);
                            boolean isExpanded = (Boolean) expanded.getValue();
                            // nextAction is asked about a session acceptance under the current
                            // expanded value. Only the result "send" selects the hint built from
                            // the 1-hour and 24-hour plurals; any other result selects the
                            // needs-input hint. The same boolean is passed to the session button.
                            boolean sends = ApprovalRequest.nextAction(request, ApprovalDecision.ACCEPT_FOR_SESSION, isExpanded).equals("send");
                            String sessionHint;
                            if (sends) {
                                composer.startReplaceGroup(-650616683);
                                sessionHint = ChatUtils.formatStringRes(R.string.approval_session_ttl,
                                        new Object[]{AppComponents.pluralString(R.plurals.approval_hours, 1, composer),
                                        AppComponents.pluralString(R.plurals.approval_hours, 24, composer)}, composer);
                                composer.end(false);
                            } else {
                                sessionHint = ComposerUtil.stringInGroup(composer, -650608691, R.string.approval_session_needs_input, composer, false);
                            }
                            TextFieldInternals.text(sessionHint, androidx.compose.ui.platform.a.a(modifier, "approval.session.ttl"), 0L, 0L, null,
                                    null, 0L, null, 0L, 0, false, 0, 0, null, composer, 48, 0, 131068);
                            String sessionText = ChatUtils.stringRes(R.string.approval_session, composer);
                            boolean sessionChanged = composer.changed(onDecision);
                            Object onSession = composer.rememberedValue();
                            if (sessionChanged || onSession == empty) {
                                onSession = new DecisionAction(8, onDecision);
                                composer.updateRememberedValue(onSession);
                            }
                            AppHelpers2.actionButton(sessionText, "approval.session", (Supplier2) onSession, sends, null, true, composer, 196656, 16);
                            composer.end(false);
                        } else {
                            composer.startReplaceGroup(1306292778);
                            composer.end(false);
                        }
                        composer.end(false);
                    }
                    // Closes the buttons column, then the outer column, in that order.
                    composer.end(true);
                    composer.end(true);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 2: {
                MutableState filter = (MutableState) this.slot5;
                FriendsStore friends = (FriendsStore) this.slot1;
                TileStore tiles = (TileStore) this.slot2;
                Supplier2 onRefreshed = (Supplier2) this.slot3;
                ValueState companyStatus = (ValueState) this.slot4;
                ValueState peopleState = (ValueState) this.slot6;
                Composer composer = (Composer) composerArg;
                int changed = (Integer) changedArg;
                if (composer.shouldExecute(changed & 1, (changed & 0x11) != 16)) {
                    // Refresh is enabled only when people are not refreshing and, when the filter
                    // is COMPANIES, the company status is not loading. For any other filter, the
                    // company loading flag is ignored.
                    boolean enabled = !((PeopleState) peopleState.getValue()).busy
                            && ((CompanyFilter) filter.getValue() != CompanyFilter.COMPANIES || !((CompanyStatus) companyStatus.getValue()).loading);
                    // The refresh task captures the filter, both stores, the done callback and the
                    // company status, and is rebuilt when any one of them changes.
                    boolean inputsChanged = composer.changed(filter) | composer.changedInstance(friends) | composer.changedInstance(tiles) | composer.changed(onRefreshed) | composer.changed(companyStatus);
                    Object onRefresh = composer.rememberedValue();
                    if (inputsChanged || onRefresh == empty) {
                        onRefresh = new MultiActionTask(friends, tiles, onRefreshed, filter, companyStatus);
                        composer.updateRememberedValue(onRefresh);
                    }
                    PeopleButtons.refreshButton(R.string.action_refresh, 0, 4, null, composer, (Supplier2) onRefresh, enabled);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            // Member chips are built in a separate method, which reads the kind 3 slot layout set
            // by the general constructor.
            case 3:
                return renderEntries(scopeArg, composerArg, changedArg);
            // Feed branch for kind 4 and any kind above 3. It expects the slot layout stored by
            // the feed constructor.
            default: {
                ArrayList feedItems = (ArrayList) this.slot2;
                ArrayList monitors = (ArrayList) this.slot3;
                ThemeColors colors = (ThemeColors) this.slot1;
                ReportSender reportSender = (ReportSender) this.slot4;
                Function2 coroutineHost = (Function2) this.slot5;
                ProactiveBotState botState = (ProactiveBotState) this.slot6;
                Composer composer = (Composer) composerArg;
                int changed = (Integer) changedArg;
                AlignmentHorizontal centerVertically = Alignment.CENTER_VERTICALLY;
                RowArrangement rowArrangement = Alignment2.ROW_ARRANGEMENT;
                ColumnAlign start = Alignment.START;
                if (composer.shouldExecute(changed & 1, (changed & 0x11) != 16)) {
                    // With no feed items and no monitors, a single padded empty-state text is
                    // shown instead of the list.
                    if (feedItems.isEmpty() && monitors.isEmpty()) {
                        composer.startReplaceGroup(1480092676);
                        String emptyText = ChatUtils.stringRes(R.string.proactive_feed_empty, composer);
                        TextStyle bodyStyle = ((AppTheme) composer.consume(StateFlowSelectorsKt.LOCAL_THEME)).bodyStyle;
                        long secondaryColor = colors.textSecondary;
                        TextFieldInternals.text(emptyText, androidx.compose.ui.platform.a.a(androidx.compose.foundation.layout.c.i(modifier, 14.0F),
                                "proactive.feed.empty"), secondaryColor, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, bodyStyle, composer,
                                48, 0, 65528);
                        composer.end(false);
                    } else {
                        composer.startReplaceGroup(1480586382);
                        // This group wraps only the feed item loop and is closed before the
                        // monitor loop starts.
                        composer.startReplaceGroup(1156137766);
                        int feedCount = feedItems.size();
                        int feedIndex = 0;
                        // Position runs across feed items and monitors; a divider goes before every entry but the first.
                        int position = 0;
                        // Example: two feed items and one monitor give positions 0, 1 and 2, so
                        // dividers appear before the second feed item and before the monitor.
                        while (feedIndex < feedCount) {
                            Object element = feedItems.get(feedIndex);
                            feedIndex++;
                            FeedItem item = (FeedItem) element;
                            int nextPosition = position + 1;
                            // Both branches open a group before the shared end below, so the group
                            // structure matches whether or not a divider is drawn.
                            if (position > 0) {
                                composer.startReplaceGroup(1156137155);
                                ColorUtils.divider(null, 0.0F, colors.divider, composer, 0, 3);
                            } else {
                                composer.startReplaceGroup(1480559567);
                            }
                            composer.end(false);
                            Modifier fullWidth = androidx.compose.foundation.layout.d.e(modifier, 1.0F);
                            // Each item's click callback captures the item, the report sender and
                            // the coroutine host, and is rebuilt when any one of them changes.
                            boolean itemChanged = composer.changedInstance(item) | composer.changedInstance(reportSender) | composer.changed(coroutineHost);
                            Object onClick = composer.rememberedValue();
                            if (itemChanged || onClick == empty) {
                                onClick = new ActionTask2(item, reportSender, coroutineHost::invoke);
                                composer.updateRememberedValue(onClick);
                            }
                            Modifier itemModifier = androidx.compose.ui.platform.a.a(androidx.compose.foundation.layout.c.j(androidx.compose.foundation.a.d(fullWidth,
                                    false, null, null, (Supplier2) onClick, 15), 14.0F, 12.0F), "proactive.feed.item");
                            // Each feed item is a column node that contains a row (title and
                            // source caption) and an optional summary.
                            Column columnPolicy = BoxMeasurePolicyFactory.columnPolicy(new RoundedCornerShape(4.0F, new CornerSize(1, (byte) 0)), start, composer, 6);
                            int keyHash = Long.hashCode(composer.compoundKeyHash);
                            ComposeContext locals = composer.currentLocals();
                            Modifier materialized = ComposeUi.materializeModifier(composer, itemModifier);
                            ComposeApplier constructor = ComposeNodeDefaults.CONSTRUCTOR;
                            composer.startReusableNode();
                            if (composer.inserting) {
                                composer.createNode(constructor);
                            } else {
                                composer.useNode();
                            }
                            NodeSetter setPolicy = ComposeNodeDefaults.SET_POLICY;
                            ComposeHelper.update(columnPolicy, composer, setPolicy);
                            NodeSetter setLocals = ComposeNodeDefaults.SET_LOCALS;
                            ComposeHelper.update(locals, composer, setLocals);
                            NodeSetter setKeyHash = ComposeNodeDefaults.SET_KEY_HASH;
                            if (composer.inserting || !Equality.areEqual(composer.rememberedValue(), keyHash)) {
                                ComposerUtil.applyKeyHash(keyHash, composer, keyHash, setKeyHash);
                            }
                            NodeSetter setModifier = ComposeNodeDefaults.SET_MODIFIER;
                            ComposeHelper.update(materialized, composer, setModifier);
                            Modifier rowModifier = androidx.compose.foundation.layout.d.e(modifier, 1.0F);
                            // The row node reuses the constructor and setters fetched for the
                            // column. It is closed before the summary is emitted.
                            RowPolicy rowPolicy = ComposeCache.rowPolicy(rowArrangement, centerVertically, composer, 54);
                            int rowKeyHash = Long.hashCode(composer.compoundKeyHash);
                            ComposeContext rowLocals = composer.currentLocals();
                            Modifier rowMaterialized = ComposeUi.materializeModifier(composer, rowModifier);
                            composer.startReusableNode();
                            if (composer.inserting) {
                                composer.createNode(constructor);
                            } else {
                                composer.useNode();
                            }
                            ComposeHelper.update(rowPolicy, composer, setPolicy);
                            ComposeHelper.update(rowLocals, composer, setLocals);
                            if (composer.inserting || !Equality.areEqual(composer.rememberedValue(), rowKeyHash)) {
                                ComposerUtil.applyKeyHash(rowKeyHash, composer, rowKeyHash, setKeyHash);
                            }
                            ComposeHelper.update(rowMaterialized, composer, setModifier);
                            String title = item.title;
                            ThemeLocal theme = StateFlowSelectorsKt.LOCAL_THEME;
                            // The title style is the theme's item title style, copied with
                            // DispatcherMode.EMPHASIS.
                            TextStyle titleStyle = TextStyle.copy(((AppTheme) composer.consume(theme)).itemTitleStyle, 0L, 0L, DispatcherMode.EMPHASIS, null, 0L, 0L, null, null, 16777211);
                            long primaryColor = colors.textPrimary;
                            // The weight element with fill gives the title the row width left over
                            // beside the source caption.
                            TextFieldInternals.text(title, new LayoutWeightElement(1.0F, true), primaryColor, 0L, null, null, 0L, null, 0L, 2,
                                    false, 1, 0, titleStyle, composer, 0, 3120, 55288);
                            String sourceText;
                            // Desktop proactive items name their device; a null name is replaced
                            // by empty text so the format always gets a string. Every other source
                            // uses the local label.
                            if (item.source == FeedSource.DESKTOP_PROACTIVE) {
                                composer.startReplaceGroup(86624314);
                                String deviceName = item.deviceName;
                                if (deviceName == null) {
                                    deviceName = "";
                                }
                                sourceText = ChatUtils.formatStringRes(R.string.proactive_source_desktop, new Object[]{deviceName}, composer);
                                composer.end(false);
                            } else {
                                sourceText = ComposerUtil.stringInGroup(composer, 86777144, R.string.proactive_source_local, composer, false);
                            }
                            TextStyle captionStyle = ((AppTheme) composer.consume(theme)).captionStyle;
                            TextFieldInternals.text(sourceText, null, colors.textSecondary, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, captionStyle, composer, 0, 0, 65530);
                            // Closes the row, so the summary below sits in the column under the
                            // title row.
                            composer.end(true);
                            // The summary is rendered only when it is not blank.
                            if (!EncodingUtil.isBlank(item.summary)) {
                                composer.startReplaceGroup(113984475);
                                String summary = item.summary;
                                TextStyle bodyStyle = ((AppTheme) composer.consume(theme)).bodyStyle;
                                TextFieldInternals.text(summary, null, colors.textSecondary, 0L, null, null, 0L, null, 0L, 2, false, 2, 0, bodyStyle, composer, 0, 3120,
                                        55290);
                                composer.end(false);
                            } else {
                                composer.startReplaceGroup(114333163);
                                composer.end(false);
                            }
                            // Closes the item column before the position advances.
                            composer.end(true);
                            position = nextPosition;
                        }
                        composer.end(false);
                        int monitorCount = monitors.size();
                        int monitorIndex = 0;
                        // The monitor loop continues the position count from the feed loop, so a
                        // divider comes before the first monitor when any feed item came before
                        // it.
                        while (monitorIndex < monitorCount) {
                            Object element = monitors.get(monitorIndex);
                            monitorIndex++;
                            BotMonitor monitor = (BotMonitor) element;
                            int nextPosition = position + 1;
                            if (position > 0) {
                                composer.startReplaceGroup(1156222339);
                                ColorUtils.divider(null, 0.0F, colors.divider, composer, 0, 3);
                            } else {
                                composer.startReplaceGroup(1483200271);
                            }
                            composer.end(false);
                            Modifier itemModifier = androidx.compose.ui.platform.a.a(androidx.compose.foundation.layout.c.j(androidx.compose.foundation.layout.d.e(modifier,
                                    1.0F), 14.0F, 12.0F), "proactive.monitor.item");
                            // Each monitor is a column: a row holding a weighted text column (name
                            // and description) and the enabled toggle, followed by a flow row of
                            // actions.
                            Column columnPolicy = BoxMeasurePolicyFactory.columnPolicy(new RoundedCornerShape(6.0F, new CornerSize(1, (byte) 0)), start, composer, 6);
                            int keyHash = Long.hashCode(composer.compoundKeyHash);
                            ComposeContext locals = composer.currentLocals();
                            Modifier materialized = ComposeUi.materializeModifier(composer, itemModifier);
                            ComposeApplier constructor = ComposeNodeDefaults.CONSTRUCTOR;
                            composer.startReusableNode();
                            if (composer.inserting) {
                                composer.createNode(constructor);
                            } else {
                                composer.useNode();
                            }
                            NodeSetter setPolicy = ComposeNodeDefaults.SET_POLICY;
                            ComposeHelper.update(columnPolicy, composer, setPolicy);
                            NodeSetter setLocals = ComposeNodeDefaults.SET_LOCALS;
                            ComposeHelper.update(locals, composer, setLocals);
                            NodeSetter setKeyHash = ComposeNodeDefaults.SET_KEY_HASH;
                            if (composer.inserting || !Equality.areEqual(composer.rememberedValue(), keyHash)) {
                                ComposerUtil.applyKeyHash(keyHash, composer, keyHash, setKeyHash);
                            }
                            NodeSetter setModifier = ComposeNodeDefaults.SET_MODIFIER;
                            ComposeHelper.update(materialized, composer, setModifier);
                            Modifier rowModifier = androidx.compose.foundation.layout.d.e(modifier, 1.0F);
                            RowPolicy rowPolicy = ComposeCache.rowPolicy(rowArrangement, centerVertically, composer, 54);
                            int rowKeyHash = Long.hashCode(composer.compoundKeyHash);
                            ComposeContext rowLocals = composer.currentLocals();
                            Modifier rowMaterialized = ComposeUi.materializeModifier(composer, rowModifier);
                            composer.startReusableNode();
                            if (composer.inserting) {
                                composer.createNode(constructor);
                            } else {
                                composer.useNode();
                            }
                            ComposeHelper.update(rowPolicy, composer, setPolicy);
                            ComposeHelper.update(rowLocals, composer, setLocals);
                            if (composer.inserting || !Equality.areEqual(composer.rememberedValue(), rowKeyHash)) {
                                ComposerUtil.applyKeyHash(rowKeyHash, composer, rowKeyHash, setKeyHash);
                            }
                            // The row's materialized modifier is applied here, and the weight
                            // element it returns becomes the modifier of the text column opened
                            // next.
                            LayoutWeightElement weight = ComposerUtil.weightElement(composer, rowMaterialized, setModifier, 1.0F, true);
                            Column textPolicy = BoxMeasurePolicyFactory.columnPolicy(new RoundedCornerShape(2.0F, new CornerSize(1, (byte) 0)), start, composer, 6);
                            int textKeyHash = Long.hashCode(composer.compoundKeyHash);
                            ComposeContext textLocals = composer.currentLocals();
                            Modifier textMaterialized = ComposeUi.materializeModifier(composer, weight);
                            composer.startReusableNode();
                            if (composer.inserting) {
                                composer.createNode(constructor);
                            } else {
                                composer.useNode();
                            }
                            ComposeHelper.update(textPolicy, composer, setPolicy);
                            ComposeHelper.update(textLocals, composer, setLocals);
                            if (composer.inserting || !Equality.areEqual(composer.rememberedValue(), textKeyHash)) {
                                ComposerUtil.applyKeyHash(textKeyHash, composer, textKeyHash, setKeyHash);
                            }
                            ComposeHelper.update(textMaterialized, composer, setModifier);
                            String name = monitor.name;
                            ThemeLocal theme = StateFlowSelectorsKt.LOCAL_THEME;
                            TextStyle titleStyle = TextStyle.copy(((AppTheme) composer.consume(theme)).itemTitleStyle, 0L, 0L, DispatcherMode.EMPHASIS, null, 0L, 0L, null, null, 16777211);
                            TextFieldInternals.text(name, null, colors.textPrimary, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, titleStyle, composer, 0, 0, 65530);
                            String description = monitor.description;
                            TextStyle bodyStyle = ((AppTheme) composer.consume(theme)).bodyStyle;
                            TextFieldInternals.text(description, null, colors.textSecondary, 0L, null, null, 0L, null, 0L, 2, false, 2, 0, bodyStyle, composer, 0, 3120,
                                    55290);
                            // Closes the text column. The toggle that follows is added to the row.
                            composer.end(true);
                            // The toggle shows monitor.enabled. Its DispatchAction callback
                            // captures the sender and the monitor and is rebuilt when either
                            // instance changes.
                            boolean enabled = monitor.enabled;
                            boolean monitorChanged = composer.changedInstance(reportSender) | composer.changedInstance(monitor);
                            Object onToggle = composer.rememberedValue();
                            if (monitorChanged || onToggle == empty) {
                                onToggle = new DispatchAction(2, reportSender, monitor);
                                composer.updateRememberedValue(onToggle);
                            }
                            androidx.compose.material3.a.a(enabled, (CompletionHandler) onToggle, null, false, AppComponents.switchColors(composer), composer, 0, 92);
                            // Closes the row, so the action flow row below sits in the monitor
                            // column.
                            composer.end(true);
                            // The action row's content is a MonitorActionsRow lambda that captures
                            // the bot state, colors, sender and monitor.
                            Cleanup.flowRow(null, new RoundedCornerShape(8.0F, new CornerSize(1, (byte) 0)), new RoundedCornerShape(8.0F, new CornerSize(1, (byte) 0)), null,
                                    0, 0, Cleanup.composableLambda(1701894523, new ContentRenderer(botState, colors, reportSender, monitor, 8), composer), composer, 1573296, 57);
                            // Closes the monitor column before the position advances.
                            composer.end(true);
                            position = nextPosition;
                        }
                        // Closes the outer group opened for the non-empty list.
                        composer.end(false);
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
        }
    }

    /**
     * Emits one filter chip per member, in list order. For each member it works out whether the
     * member is referenced, selected and enabled.
     */
    private final Object renderEntries(Object scopeArg, Object composerArg, Object changedArg) {
        ArrayList members = (ArrayList) slot1;
        ArrayList refs = (ArrayList) slot2;
        BotRunEvent event = (BotRunEvent) slot3;
        RoomDetails room = (RoomDetails) slot4;
        ValueState selectedId = (MutableState) slot5;
        MutableState selectionState = (MutableState) slot6;
        Composer composer = (Composer) composerArg;
        int changed = (Integer) changedArg;
        if (composer.shouldExecute(changed & 1, (changed & 0x11) != 16)) {
            int size = members.size();
            int index = 0;
            while (index < size) {
                Object element = members.get(index);
                index++;
                RoomBotMember member = (RoomBotMember) element;
                boolean referenced = false;
                // Linear scan of the references for this member's id, stopping at the first match,
                // so duplicate references change nothing. The total cost is members times
                // references.
                if (!refs.isEmpty()) {
                    int refCount = refs.size();
                    for (int refIndex = 0; refIndex < refCount; refIndex++) {
                        if (((BotPersona) refs.get(refIndex)).id.equals(member.id)) {
                            referenced = true;
                            break;
                        }
                    }
                }
                // The chip is selected when the member id equals the current selected id value.
                boolean selected = Equality.areEqual(member.id, (String) selectedId.getValue());
                // A member is enabled only when it is not the event's member (with a null event,
                // the id is compared with null) and it is either referenced or the room has no
                // selection. Example: if the room has a selection and the member is unreferenced,
                // it is disabled; with no selection, it is enabled unless it is the event member.
                boolean enabled = !Equality.areEqual(member.id, event != null ? event.botId : null) && (referenced || room.selectedBotId == null);
                // Only a change of member instance rebuilds the click callback. The selection
                // states it also captures are not checked.
                boolean memberChanged = composer.changedInstance(member);
                Object onClick = composer.rememberedValue();
                if (memberChanged || onClick == ValueHolder.DEFAULT_ON) {
                    onClick = new ItemClickAction(25, member, selectedId, selectionState);
                    composer.updateRememberedValue(onClick);
                }
                // The chip's label is a MemberLabel lambda over the member, and the enabled rule
                // above is passed to it.
                FilterChips.chip(selected, (Supplier2) onClick, Cleanup.composableLambda(-1919533273, new MemberLabel(21, member), composer), null, enabled, null, null, null, null, composer, 384,
                        4072);
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
