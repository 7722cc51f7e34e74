/*
 * Draws several unrelated screen fragments from one class: a host and workspace picker, a persona
 * sheet with a reset button, a header pill, approval-rule cards, search endpoint settings, gateway
 * connection status, an account device list, a padded lazy list, and a recent-items overview.
 * invoke switches on mode and reads the five Object slots first to fifth with a different meaning
 * in each mode, so whoever builds an instance must put each value in the slot that mode's branch
 * casts it from. Every branch first asks composer.shouldExecute with the changed flags and
 * otherwise calls skipToGroupEnd. When a branch runs, it emits layout nodes, caches click handlers
 * in the composer's remembered slots and returns UnitValue.INSTANCE.
 */
package app.core;

import kotlin.collections.EmptyList;
import kotlin.jvm.internal.FunctionReference;
import android.content.Context;

import androidx.compose.foundation.layout.LayoutWeightElement;
import androidx.compose.ui.input.pointer.PointerInputEventHandler;

import com.torderel.app.R;

import java.text.DateFormat;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

/**
 * Holds a mode selector and five untyped slots. All behaviour lives in the single ContentFunction
 * invoke and the private render methods it calls, and an instance never changes after
 * construction.
 */
public final class ScreenContent3 implements ContentFunction {
    /**
     * Picks the branch in invoke. Values 0 to 2 are handled inline and 3 to 7 go to the private
     * render methods. Any other value, including the 8 set by the typed constructor, falls to the
     * recent-items overview in the default case.
     */
    public final int mode;
    /**
     * These five slots are untyped and each branch casts them to its own types. A value of the
     * wrong type for the chosen mode is not caught at construction; it fails with
     * ClassCastException only when invoke runs that branch.
     */
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    public final Object fifth;

    /**
     * Builds the overview variant. Mode 8 has no case of its own, so invoke takes the default
     * branch, which reads state from first, colors from second, uiState from third and shellState
     * from fourth. It uses onMoreClicked from fifth as the callback behind every row's click
     * handler.
     */
    public ScreenContent3(ViewState state, ChatUiState uiState, ThemeColors colors, UnifiedShellState shellState, Transform onMoreClicked) {
        this.mode = 8;
        this.first = state;
        this.second = colors;
        this.third = uiState;
        this.fourth = shellState;
        this.fifth = onMoreClicked;
    }

    /**
     * Mode 3: emits one Card per ApprovalRule in the list held by first, and disables them all
     * together when the ItemFlags in second has disabled set. Each card gets two handlers. A
     * clickable modifier wraps the Context from third together with the rule, and a Card action
     * wraps the CommandManager from fourth, the RoomRequest from fifth and the rule's position.
     */
    private final Object renderItems(Object outerContext, Object composerObj, Object changedObj) {
        Iterable items = (List) this.first;
        ComposerUiState flags = (ComposerUiState) this.second;
        Context context = (Context) this.third;
        CommandManager commandManager = (CommandManager) this.fourth;
        RoomRequest roomRequest = (RoomRequest) this.fifth;
        RowContent scope = (RowContent) outerContext;
        Composer composer = (Composer) composerObj;
        int changed = (Integer) changedObj;
        // Called only so that a null scope fails at once with a NullPointerException; the scope
        // value itself is not used further.
        scope.getClass();
        // shouldExecute takes the low bit and a masked test of the changed flags and decides
        // whether the body runs. When it returns false, skipToGroupEnd leaves the content emitted
        // on the previous pass in place.
        if (composer.shouldExecute(changed & 1, (changed & 0x11) != 16)) {
            int index = 0;
            for (Object element : items) {
                int nextIndex = index + 1;
                // Overflow guard. index starts at 0 and grows by one per element, so it can only
                // turn negative after wrapping past Integer.MAX_VALUE, and in that case
                // throwIndexOverflow is called. The throw null ends the branch whatever that call
                // does.
                if (index < 0) {
                    Equality.throwIndexOverflow();
                    throw null;
                }
                ApprovalRule item = (ApprovalRule) element;
                boolean itemActive = !flags.busy;
                // Remembered-slot pattern used throughout this class. rememberedValue hands back
                // what this slot stored on the previous pass, or the SlotDefaults.DEFAULT_ON
                // marker if nothing is stored yet. The handler is rebuilt and stored only when
                // that marker comes back or when context or item is a different instance, so
                // unchanged rows keep the same handler object from pass to pass.
                boolean clickChanged = composer.changedInstance(context) | composer.changedInstance(item);
                Object onClick = composer.rememberedValue();
                EmptyMarker empty = SlotDefaults.DEFAULT_ON;
                if (clickChanged || onClick == empty) {
                    onClick = new ActionHandler2(17, context, item);
                    composer.updateRememberedValue(onClick);
                }
                Transform clickAction = (Transform) onClick;
                // The tap handler is attached as a clickable modifier over EmptyModifier.INSTANCE,
                // separately from the Card action built just below.
                Modifier itemModifier = Clickable.clickable(EmptyModifier.INSTANCE, false, clickAction);
                // changedInt(index) is part of the key because RuleItemAction captures the
                // position. Without it, a rule that moved to another position in the list would
                // keep a handler holding its old index.
                boolean actionChanged = composer.changedInstance(commandManager) | composer.changedInstance(roomRequest) | composer.changedInt(index);
                Object onAction = composer.rememberedValue();
                if (actionChanged || onAction == empty) {
                    onAction = new RemoveAttachmentAction(commandManager, roomRequest, index, 1);
                    composer.updateRememberedValue(onAction);
                }
                // The remembered RuleItemAction goes in as Card's first argument, and the body is
                // an ApprovalRuleContent over the same rule, cached through
                // ComposableLambdas.remember under a fixed key. itemActive, derived from
                // flags.disabled, is passed as the fourth argument.
                CardComposables.Card((Supplier2) onAction, ComposableLambdas.remember(410996877, new RemoveAttachmentIcon(item, 1), composer), itemModifier, itemActive, null, null, null, null, composer, 390, 8160);
                index = nextIndex;
            }
        } else {
            composer.skipToGroupEnd();
        }
        return UnitValue.INSTANCE;
    }

    /**
     * Mode 4: a column with a title, an explanatory note, an endpoint text field and a save
     * button. first is the SettingsController, second the ThemeColors, third the BotSettingsStore,
     * fourth the holder of the endpoint text and fifth a Boolean holder that puts the field into
     * its error state. Both the change handler and the save task receive the endpoint and invalid
     * holders, so they share that state.
     */
    private final Object renderSearchSettings(Object outerContext, Object composerObj, Object changedObj) {
        ThemeColors themeColors = (ThemeColors) this.second;
        ChatSession controller = (ChatSession) this.first;
        GatewayClient settingsStore = (GatewayClient) this.third;
        MutableState endpoint = (MutableState) this.fourth;
        MutableState invalid = (MutableState) this.fifth;
        DefaultHolder contentScope = (DefaultHolder) outerContext;
        Composer composer = (Composer) composerObj;
        int changed = (Integer) changedObj;
        contentScope.getClass();
        if (composer.shouldExecute(changed & 1, (changed & 0x11) != 16)) {
            Modifier modifier = EmptyModifier.INSTANCE;
            Modifier padded = androidx.compose.foundation.layout.c.k(modifier, 0.0F, 8.0F, 1);
            // Children of this column are start-aligned and spaced 10 apart. The same spacing and
            // alignment setup is repeated in renderGatewayStatus and renderDeviceList.
            ColumnMeasurePolicy measurePolicy = ColumnLayout.columnMeasurePolicy(new SpacedArrangement(10.0F, new ArrangementAlignment(1, (byte) 0)), Alignment.horizontalStart, composer, 6);
            int keyHash = Long.hashCode(composer.compositeKeyHash);
            ComposeContext localMap = composer.currentCompositionLocalMap();
            Modifier materialized = ComposeUi.materialize(composer, padded);
            ComposeNodesHolder.Constructor.getClass();
            ComposeApplier factory = ComposeNodeDefaults.Constructor;
            // Node emission sequence used for every layout in this class. Start a reusable node,
            // then create it with the shared factory while the composer is inserting, or reuse the
            // existing node otherwise. Next apply the measure policy, the composition locals and
            // the modifier. The composite key hash is written only when inserting or when the
            // stored value differs. Each startReusableNode must be matched by one
            // composer.end(true) after the node's children, or the group structure becomes
            // unbalanced.
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            ComposeHelper.set(measurePolicy, composer, ComposeNodeDefaults.SetMeasurePolicy);
            ComposeHelper.set(localMap, composer, ComposeNodeDefaults.SetDensity);
            NodeSetter setKeyHash = ComposeNodeDefaults.SetCompositeKeyHash;
            if (composer.inserting || !Equality.areEqual(composer.rememberedValue(), keyHash)) {
                ComposerUtil.setCompositeKeyHash(keyHash, composer, keyHash, setKeyHash);
            }
            ComposeHelper.set(materialized, composer, ComposeNodeDefaults.SetModifier);
            // The AppTheme is read with composer.consume on StateFlowSelectorsKt.stateKey. The
            // title reuses that theme's titleStyle, copied with DispatcherMode.EMPHASIS.
            String title = ChatUtils.getStringResource(R.string.ai_bot_search_settings_title, composer);
            SlotFlow localTheme = StateFlowSelectorsKt.stateKey;
            TextFieldInternals.BasicField(title, null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0,
                    TextStyle.copy(((AppTheme) composer.consume(localTheme)).titleStyle, 0L, 0L, DispatcherMode.EMPHASIS, null, 0L, 0L, null, null, 16777211), composer, 0, 0, 65534);
            String note = ChatUtils.getStringResource(R.string.ai_bot_search_endpoint_note, composer);
            TextStyle bodyStyle = ((AppTheme) composer.consume(localTheme)).bodyStyle;
            // The note takes the theme's bodyStyle and is coloured with themeColors.textSecondary,
            // the only use of the second slot in this mode.
            TextFieldInternals.BasicField(note, null, themeColors.textSecondary, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, bodyStyle, composer, 0, 0, 65530);
            // Both holders are read on every pass: the field shows the endpoint text as it is now,
            // and it enters the error state whenever invalid holds true.
            String value = (String) endpoint.getValue();
            boolean isError = (Boolean) invalid.getValue();
            // A 12-unit rounded corner shape for the field; the buttons below use 999, which
            // rounds their ends fully at any normal height.
            RoundedShape fieldShape = CornerShapes.rounded(12.0F);
            TextFieldOptions options = new TextFieldOptions(5, 123);
            Modifier inputModifier = androidx.compose.ui.platform.a.a(androidx.compose.foundation.layout.d.e(modifier, 1.0F),
                    "settings.bot.search.input");
            // This handler is remembered with no change keys. It is created once for this slot and
            // keeps the endpoint and invalid holders it captured then, even if a later pass builds
            // this instance with different holders.
            Object onValueChange = composer.rememberedValue();
            EmptyMarker empty = SlotDefaults.DEFAULT_ON;
            if (onValueChange == empty) {
                onValueChange = new InputChangeAction(endpoint, invalid, 2);
                composer.updateRememberedValue(onValueChange);
            }
            TextFieldComposables.TextField(value, (Transform) onValueChange, inputModifier, false, null, ColorUtils.fieldStyleA, ColorUtils.fieldStyleB, null, isError, null, options, null, true, 0, 0, fieldShape,
                    null, composer, 14156208, 12779520, 6119224);
            RoundedShape buttonShape = CornerShapes.rounded(999.0F);
            Modifier saveModifier = androidx.compose.ui.platform.a.a(androidx.compose.foundation.layout.d.i(androidx.compose.foundation.layout.d.e(modifier,
                    1.0F), 48.0F, 0.0F, 2), "settings.bot.search.save");
            // The save task is rebuilt when the controller or the settings store changes instance.
            // The holders are not part of the key, so the task keeps the holders it was built with
            // until one of those two changes.
            boolean saveChanged = composer.changedInstance(controller) | composer.changedInstance(settingsStore);
            Object onSave = composer.rememberedValue();
            if (saveChanged || onSave == empty) {
                TaskRunner saveAction = new TaskRunner(controller, settingsStore, endpoint, invalid, 16);
                composer.updateRememberedValue(saveAction);
                onSave = saveAction;
            }
            ColorUtils.Button((Supplier2) onSave, saveModifier, false, buttonShape, null, null, null, ColorUtils.buttonStyleA, composer, 805306416, 500);
            // Closes the column node opened with startReusableNode above; the title, note, field
            // and button are its children.
            composer.end(true);
        } else {
            composer.skipToGroupEnd();
        }
        return UnitValue.INSTANCE;
    }

    /**
     * Mode 5: gateway title, body text and a status line from the GatewayState in first, followed
     * by a setup form or connection controls depending on its phase. second is the ThemeColors,
     * third the ShellHost that the connect, reconnect and remove handlers capture, fourth the
     * onOpen callback for the open button, and fifth the holder for the typed address. Every
     * optional piece sits in its own replace group, so the other content keeps its slots when that
     * piece appears or disappears.
     */
    private final Object renderGatewayStatus(Object outerContext, Object composerObj, Object changedObj) {
        ThemeColors themeColors = (ThemeColors) this.second;
        GatewayState gatewayState = (GatewayState) this.first;
        ChatSessionManager shellHost = (ChatSessionManager) this.third;
        Supplier2 onOpen = (Supplier2) this.fourth;
        MutableState address = (MutableState) this.fifth;
        DefaultHolder contentScope = (DefaultHolder) outerContext;
        Composer composer = (Composer) composerObj;
        int changed = (Integer) changedObj;
        contentScope.getClass();
        if (composer.shouldExecute(changed & 1, (changed & 0x11) != 16)) {
            Modifier modifier = EmptyModifier.INSTANCE;
            Modifier padded = androidx.compose.foundation.layout.c.k(modifier, 0.0F, 8.0F, 1);
            ColumnMeasurePolicy measurePolicy = ColumnLayout.columnMeasurePolicy(new SpacedArrangement(10.0F, new ArrangementAlignment(1, (byte) 0)), Alignment.horizontalStart, composer, 6);
            int keyHash = Long.hashCode(composer.compositeKeyHash);
            ComposeContext localMap = composer.currentCompositionLocalMap();
            Modifier materialized = ComposeUi.materialize(composer, padded);
            ComposeNodesHolder.Constructor.getClass();
            ComposeApplier factory = ComposeNodeDefaults.Constructor;
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            ComposeHelper.set(measurePolicy, composer, ComposeNodeDefaults.SetMeasurePolicy);
            ComposeHelper.set(localMap, composer, ComposeNodeDefaults.SetDensity);
            NodeSetter setKeyHash = ComposeNodeDefaults.SetCompositeKeyHash;
            if (composer.inserting || !Equality.areEqual(composer.rememberedValue(), keyHash)) {
                ComposerUtil.setCompositeKeyHash(keyHash, composer, keyHash, setKeyHash);
            }
            ComposeHelper.set(materialized, composer, ComposeNodeDefaults.SetModifier);
            String title = ChatUtils.getStringResource(R.string.gateway_title, composer);
            SlotFlow localTheme = StateFlowSelectorsKt.stateKey;
            TextFieldInternals.BasicField(title, null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0,
                    TextStyle.copy(((AppTheme) composer.consume(localTheme)).titleStyle, 0L, 0L, DispatcherMode.EMPHASIS, null, 0L, 0L, null, null, 16777211), composer, 0, 0, 65534);
            String body = ChatUtils.getStringResource(R.string.gateway_body, composer);
            TextStyle bodyStyle = ((AppTheme) composer.consume(localTheme)).bodyStyle;
            TextFieldInternals.BasicField(body, null, themeColors.textSecondary, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, bodyStyle, composer, 0, 0, 65530);
            // Snapshot of the state fields used below; phase decides the layout and busy gates the
            // buttons and the spinner.
            String statusDetail = gatewayState.host;
            Presence presence = gatewayState.presence;
            boolean busy = gatewayState.busy;
            GatewayPhase phase = gatewayState.phase;
            String status;
            // With no detail, the phase label is shown as is. With a detail, the same label
            // resource is used as a format string that takes the detail as its single argument.
            // The two branches open groups with different keys, so a switch between null and
            // non-null detail is seen as a structural change.
            if (statusDetail == null) {
                composer.startReplaceGroup(1722624212);
                status = ChatUtils.getStringResource(GatewayStrings.phaseLabelRes(phase), composer);
            } else {
                composer.startReplaceGroup(1722625504);
                status = ChatUtils.getFormattedString(GatewayStrings.phaseLabelRes(phase), new Object[]{gatewayState.host}, composer);
            }
            // One end(false) closes whichever of the two groups was opened above; this pairing is
            // repeated for every branch below.
            composer.end(false);
            TextStyle statusStyle = ((AppTheme) composer.consume(localTheme)).statusStyle;
            // The status text uses the theme's statusStyle, and the string "gateway.status" is
            // passed through platform a.a on the bare modifier.
            TextFieldInternals.BasicField(status, androidx.compose.ui.platform.a.a(modifier, "gateway.status"), 0L, 0L, null, null, 0L, null, 0L, 0, false,
                    0, 0, statusStyle, composer, 48, 0, 65532);
            GatewayPhase notConfigured = GatewayPhase.NOT_CONFIGURED;
            // The presence line appears for every phase except NOT_CONFIGURED. That phase opens
            // and closes an empty group instead, so both branches always leave exactly one group
            // at this point.
            if (phase != notConfigured) {
                composer.startReplaceGroup(1862051751);
                presence.getClass();
                // Presence is mapped by ordinal: 0 to the offline text, 1 to connecting and 2 to
                // online. The nesting checks 0 first, then 1, then 2.
                int ordinal = presence.ordinal();
                int presenceRes;
                if (ordinal != 0) {
                    if (ordinal != 1) {
                        if (ordinal != 2) {
                            // Any other ordinal calls Errors.fail, and the method then returns
                            // null instead of UnitValue.INSTANCE.
                            Errors.fail();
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
                TextStyle presenceStyle = ((AppTheme) composer.consume(localTheme)).bodyStyle;
                long presenceColor = themeColors.textSecondary;
                TextFieldInternals.BasicField(presenceText, androidx.compose.ui.platform.a.a(modifier, "gateway.presence"), presenceColor, 0L, null, null, 0L, null, 0L, 0,
                        false, 0, 0, presenceStyle, composer, 48, 0, 65528);
                composer.end(false);
            } else {
                composer.startReplaceGroup(1862320304);
                composer.end(false);
            }
            // Shows a CAUTION-severity chip with the removed-locally text when removedLocally is
            // set; otherwise an empty group takes its place.
            if (gatewayState.previousRegistrationUnconfirmed) {
                composer.startReplaceGroup(1862380010);
                AppComponents.StatusChip(ChatUtils.getStringResource(R.string.gateway_removed_locally, composer), Severity.CAUTION, null, "gateway.removedLocally", null,
                        composer, 3120, 20);
                composer.end(false);
            } else {
                composer.startReplaceGroup(1862508784);
                composer.end(false);
            }
            // A null error shows nothing. A SERVER error fills its label with serverMessage as the
            // format argument, and every other error uses its label as is. The text choice sits in
            // an inner group nested inside the error group, which is why two end(false) calls
            // follow.
            ApprovalError error = gatewayState.failure;
            if (error == null) {
                composer.startReplaceGroup(1862545673);
                composer.end(false);
            } else {
                composer.startReplaceGroup(1862545674);
                String errorText;
                if (error == ApprovalError.SERVER) {
                    composer.startReplaceGroup(1383486702);
                    errorText = ChatUtils.getFormattedString(GatewayStrings.errorLabelRes(error), new Object[]{gatewayState.gatewayError}, composer);
                } else {
                    composer.startReplaceGroup(1383488505);
                    errorText = ChatUtils.getStringResource(GatewayStrings.errorLabelRes(error), composer);
                }
                composer.end(false);
                // Errors use an ERROR-severity chip, and the text chosen above is the only input
                // that varies.
                AppComponents.StatusChip(errorText, Severity.ERROR, null, "gateway.error", null, composer, 3120, 20);
                composer.end(false);
            }
            // Shared marker for the remembered-slot checks below; it is fetched once for the whole
            // method.
            EmptyMarker empty = SlotDefaults.DEFAULT_ON;
            // Setup form, shown only for NOT_CONFIGURED: an address field, a token note and a
            // connect button.
            if (phase == notConfigured) {
                composer.startReplaceGroup(1862925238);
                String value = (String) address.getValue();
                Modifier addressModifier = androidx.compose.ui.platform.a.a(androidx.compose.foundation.layout.d.e(modifier, 1.0F),
                        "gateway.address");
                RoundedShape fieldShape = CornerShapes.rounded(12.0F);
                TextFieldOptions options = new TextFieldOptions(5, 123);
                Object onValueChange = composer.rememberedValue();
                // The address change handler is created once with no keys and writes into the
                // address holder it captured from fifth.
                if (onValueChange == empty) {
                    onValueChange = new ConnectAddressAction(address, 10);
                    composer.updateRememberedValue(onValueChange);
                }
                // Unlike the search field in renderSearchSettings, this field's error argument is
                // fixed at false and it uses fieldStyleC and fieldStyleD.
                TextFieldComposables.TextField(value, (Transform) onValueChange, addressModifier, false, null, ColorUtils.fieldStyleC, ColorUtils.fieldStyleD, null, false, null, options, null, true, 0, 0, fieldShape, null,
                        composer, 14156208, 12779520, 6127416);
                String tokenNote = ChatUtils.getStringResource(R.string.gateway_token_note, composer);
                TextStyle noteStyle = ((AppTheme) composer.consume(localTheme)).bodyStyle;
                TextFieldInternals.BasicField(tokenNote, null, themeColors.textSecondary, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, noteStyle, composer, 0, 0, 65530);
                // Connect is enabled only when the address has non-blank text and the gateway is
                // not busy. For example, "  " with busy false gives false, "host" with busy true
                // gives false, and "host" with busy false gives true.
                boolean enabled = !EncodingUtil.isNullOrBlank((String) address.getValue()) && !busy;
                ButtonColorSet colors = AppComponents.buttonColors(composer);
                RoundedShape buttonShape = CornerShapes.rounded(999.0F);
                Modifier connectModifier = androidx.compose.ui.platform.a.a(androidx.compose.foundation.layout.d.i(androidx.compose.foundation.layout.d.e(modifier,
                        1.0F), 48.0F, 0.0F, 2), "gateway.connect");
                boolean hostChanged = composer.changedInstance(shellHost);
                Object onConnect = composer.rememberedValue();
                // Rebuilt when shellHost changes instance. ConnectAction with 1 captures the host
                // and the address holder, and the remove button below builds ConnectAction with 2
                // over the same pair.
                if (hostChanged || onConnect == empty) {
                    onConnect = new ConnectAction(shellHost, address, 1);
                    composer.updateRememberedValue(onConnect);
                }
                ColorUtils.FilledButton((Supplier2) onConnect, connectModifier, enabled, buttonShape, colors, null, null, null, ColorUtils.buttonStyleE, composer, 805306416, 480);
                composer.end(false);
            } else {
                // Every phase other than NOT_CONFIGURED gets a spinner while busy, an open button
                // when CONNECTED, a reconnect button in the cases checked below, and always a
                // remove button.
                composer.startReplaceGroup(1864107578);
                if (busy) {
                    composer.startReplaceGroup(1722700217);
                    Modifier progressModifier = androidx.compose.foundation.layout.d.e(modifier, 1.0F);
                    // The circular progress fills the width modifier and is tinted with
                    // themeColors.accent; its group exists only while busy is true.
                    ProgressIndicators.CircularProgress(0.0F, 0, 6, 28, themeColors.accent, 0L, composer, progressModifier);
                } else {
                    composer.startReplaceGroup(1864167408);
                }
                composer.end(false);
                GatewayPhase connected = GatewayPhase.CONNECTED;
                if (phase == connected) {
                    composer.startReplaceGroup(1864259230);
                    ButtonColorSet colors = AppComponents.buttonColors(composer);
                    RoundedShape buttonShape = CornerShapes.rounded(999.0F);
                    // The open button passes the onOpen callback from fourth directly, with no
                    // remembered wrapper, and enabled is passed as false.
                    ColorUtils.FilledButton(onOpen,
                            androidx.compose.ui.platform.a.a(androidx.compose.foundation.layout.d.i(androidx.compose.foundation.layout.d.e(modifier,
                            1.0F), 48.0F, 0.0F, 2), "gateway.open"), false, buttonShape, colors, null, null, null, ColorUtils.buttonStyleF, composer,
                            805306416, 484);
                    composer.end(false);
                } else {
                    composer.startReplaceGroup(1864601904);
                    composer.end(false);
                }
                // Reconnect appears when the phase is OFFLINE, or when it is CONNECTED while
                // presence is OFFLINE. For example, CONNECTED with ONLINE presence makes this
                // condition true and opens the empty group, while CONNECTED with OFFLINE presence
                // makes it false and draws the button.
                if (phase != GatewayPhase.OFFLINE && (phase != connected || presence != Presence.OFFLINE)) {
                    composer.startReplaceGroup(1865146512);
                    composer.end(false);
                } else {
                    composer.startReplaceGroup(1864779813);
                    boolean hostChanged = composer.changedInstance(shellHost);
                    Object onReconnect = composer.rememberedValue();
                    if (hostChanged || onReconnect == empty) {
                        // The handler is a function-reference object naming ShellHost.reconnect on
                        // the captured shellHost. It is rebuilt whenever shellHost changes
                        // instance.
                        onReconnect = new SessionSuspendLambda(0, shellHost, ChatSessionManager.class, "reconnect", "reconnect()V", 0, 4);
                        composer.updateRememberedValue(onReconnect);
                    }
                    FunctionReference reconnectReference = (FunctionReference) onReconnect;
                    RoundedShape buttonShape = CornerShapes.rounded(999.0F);
                    Modifier reconnectModifier = androidx.compose.ui.platform.a.a(androidx.compose.foundation.layout.d.i(androidx.compose.foundation.layout.d.e(modifier,
                            1.0F), 48.0F, 0.0F, 2), "gateway.reconnect");
                    // Reconnect is a tonal button that is enabled only while the gateway is not
                    // busy.
                    ColorUtils.TonalButton((Supplier2) reconnectReference, reconnectModifier, !busy, buttonShape, null, null, null, ColorUtils.buttonStyleG, composer, 805306416, 496);
                    composer.end(false);
                }
                RoundedShape removeShape = CornerShapes.rounded(999.0F);
                Modifier removeModifier = androidx.compose.ui.platform.a.a(androidx.compose.foundation.layout.d.i(androidx.compose.foundation.layout.d.e(modifier,
                        1.0F), 48.0F, 0.0F, 2), "gateway.remove");
                boolean hostChanged = composer.changedInstance(shellHost);
                Object onRemove = composer.rememberedValue();
                if (hostChanged || onRemove == empty) {
                    // Remove is rebuilt on a shellHost change like connect, and it is always shown
                    // for configured phases.
                    onRemove = new ConnectAction(shellHost, address, 2);
                    composer.updateRememberedValue(onRemove);
                }
                ColorUtils.Button((Supplier2) onRemove, removeModifier, false, removeShape, null, null, null, ColorUtils.buttonStyleH, composer, 805306416, 500);
                composer.end(false);
            }
            // Closes the outer column node; every replace group inside it was already closed by
            // its own end(false).
            composer.end(true);
        } else {
            composer.skipToGroupEnd();
        }
        return UnitValue.INSTANCE;
    }

    /**
     * Mode 6: a scrolling column that lists account devices under refresh and close controls.
     * first holds the loading flag, second is the ContentHolder passed to RefreshAction, third and
     * fourth are the holders StateToggler works on, and fifth holds the device list. In that list,
     * null is treated as a failed load and an empty list as no devices. Loading disables refresh
     * and every revoke button.
     */
    private final Object renderDeviceList(Object outerContext, Object composerObj, Object changedObj) {
        ValueState loading = (MutableState) this.first;
        ContentHolder controller = (ContentHolder) this.second;
        MutableState statusText = (MutableState) this.third;
        MutableState actionId = (MutableState) this.fourth;
        ValueState devices = (MutableState) this.fifth;
        DefaultHolder contentScope = (DefaultHolder) outerContext;
        Composer composer = (Composer) composerObj;
        int changed = (Integer) changedObj;
        contentScope.getClass();
        if (composer.shouldExecute(changed & 1, (changed & 0x11) != 16)) {
            Modifier modifier = EmptyModifier.INSTANCE;
            // The column scrolls vertically with a state from AppHelpers.rememberScrollState, and
            // 620 is passed to the inner d.i call.
            Modifier columnModifier = androidx.compose.foundation.layout.c.j(AppHelpers.verticalScroll(androidx.compose.foundation.layout.d.i(androidx.compose.foundation.layout.d.e(modifier,
                    1.0F), 0.0F, 620.0F, 1), AppHelpers.rememberScrollState(composer), true), 20.0F, 12.0F);
            ColumnMeasurePolicy measurePolicy = ColumnLayout.columnMeasurePolicy(new SpacedArrangement(10.0F, new ArrangementAlignment(1, (byte) 0)), Alignment.horizontalStart, composer, 6);
            int keyHash = Long.hashCode(composer.compositeKeyHash);
            ComposeContext localMap = composer.currentCompositionLocalMap();
            Modifier materialized = ComposeUi.materialize(composer, columnModifier);
            ComposeNodesHolder.Constructor.getClass();
            ComposeApplier factory = ComposeNodeDefaults.Constructor;
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            // The setters are kept in locals because the nested button row below reuses them
            // together with the same factory.
            NodeSetter setMeasurePolicy = ComposeNodeDefaults.SetMeasurePolicy;
            ComposeHelper.set(measurePolicy, composer, setMeasurePolicy);
            NodeSetter setDensity = ComposeNodeDefaults.SetDensity;
            ComposeHelper.set(localMap, composer, setDensity);
            NodeSetter setKeyHash = ComposeNodeDefaults.SetCompositeKeyHash;
            if (composer.inserting || !Equality.areEqual(composer.rememberedValue(), keyHash)) {
                ComposerUtil.setCompositeKeyHash(keyHash, composer, keyHash, setKeyHash);
            }
            NodeSetter setModifier = ComposeNodeDefaults.SetModifier;
            ComposeHelper.set(materialized, composer, setModifier);
            // Header: the devices title in the theme's groupStyle, then the device facts text with
            // no explicit style.
            TextFieldInternals.BasicField(ChatUtils.getStringResource(R.string.account_devices, composer), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0,
                    ((AppTheme) composer.consume(StateFlowSelectorsKt.stateKey)).groupStyle, composer, 0, 0, 65534);
            TextFieldInternals.BasicField(ChatUtils.getStringResource(R.string.account_device_facts, composer), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0,
                    null, composer, 0, 0, 131070);
            // Nested row holding the refresh and close buttons. It is a second reusable node with
            // its own key hash, closed by the end(true) after the close button.
            RowMeasurePolicy rowPolicy = RowLayout.rowMeasurePolicy(new SpacedArrangement(8.0F, new ArrangementAlignment(1, (byte) 0)), Alignment.verticalTop, composer, 6);
            int rowKeyHash = Long.hashCode(composer.compositeKeyHash);
            ComposeContext rowLocalMap = composer.currentCompositionLocalMap();
            Modifier rowMaterialized = ComposeUi.materialize(composer, modifier);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            ComposeHelper.set(rowPolicy, composer, setMeasurePolicy);
            ComposeHelper.set(rowLocalMap, composer, setDensity);
            if (composer.inserting || !Equality.areEqual(composer.rememberedValue(), rowKeyHash)) {
                ComposerUtil.setCompositeKeyHash(rowKeyHash, composer, rowKeyHash, setKeyHash);
            }
            ComposeHelper.set(rowMaterialized, composer, setModifier);
            // Refresh is enabled only while loading is false. Its handler is created once and
            // captures the ContentHolder from second.
            boolean refreshEnabled = !(Boolean) loading.getValue();
            Object onRefresh = composer.rememberedValue();
            EmptyMarker empty = SlotDefaults.DEFAULT_ON;
            if (onRefresh == empty) {
                onRefresh = new IncrementAction(controller, 1);
                composer.updateRememberedValue(onRefresh);
            }
            ColorUtils.TextButton((Supplier2) onRefresh, null, refreshEnabled, null, null, null, ColorUtils.buttonStyleI, composer, 805306374, 506);
            // The close handler is created once and captures the statusText and actionId holders;
            // the button's string is passed through platform a.a.
            Object onClose = composer.rememberedValue();
            if (onClose == empty) {
                onClose = new StateToggler(statusText, actionId, 5);
                composer.updateRememberedValue(onClose);
            }
            ColorUtils.TextButton((Supplier2) onClose, androidx.compose.ui.platform.a.a(modifier, "account.devices.close"), false, null, null, null,
                    ColorUtils.buttonStyleJ, composer, 805306422, 508);
            composer.end(true);
            // Three independent checks follow, each in its own replace group: a linear progress
            // bar while loading, a failure message when loading has finished but devices is null,
            // and an empty message when devices is an empty list. For example, loading false with
            // devices null shows only the failure text, while loading true with devices null shows
            // only the bar.
            if ((Boolean) loading.getValue()) {
                composer.startReplaceGroup(50900229);
                ProgressIndicators.LinearProgress(0.0F, 0, 0, 31, 0L, 0L, composer, null);
            } else {
                composer.startReplaceGroup(1577933048);
            }
            composer.end(false);
            if (!(Boolean) loading.getValue() && (List) devices.getValue() == null) {
                composer.startReplaceGroup(50902405);
                TextFieldInternals.BasicField(ChatUtils.getStringResource(R.string.account_device_access_failed, composer), null, 0L, 0L, null, null, 0L, null, 0L, 0,
                        false, 0, 0, null, composer, 0, 0, 131070);
            } else {
                composer.startReplaceGroup(1578031256);
            }
            composer.end(false);
            // The list is read from the holder again here and once more before the loop, each read
            // taking the holder's current value.
            List deviceValues = (List) devices.getValue();
            if (deviceValues != null && deviceValues.isEmpty()) {
                composer.startReplaceGroup(50905629);
                TextFieldInternals.BasicField(ChatUtils.getStringResource(R.string.account_device_empty, composer), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0,
                        null, composer, 0, 0, 131070);
            } else {
                composer.startReplaceGroup(1578123512);
            }
            composer.end(false);
            composer.startReplaceGroup(50909649);
            List deviceList = (List) devices.getValue();
            // A null list is replaced by EmptyList, so the loop runs zero times instead of
            // failing; the failure text above already covers that case.
            Iterable<AccountInfo> deviceItems = deviceList == null ? EmptyList.INSTANCE : deviceList;
            for (AccountInfo device : deviceItems) {
                // Every device, including the first, is preceded by a divider, which also
                // separates the header area from the first entry.
                ColorUtils.Divider(null, 0.0F, 0L, composer, 0, 7);
                String name = device.name;
                String status = device.status;
                boolean current = device.current;
                TextFieldInternals.BasicField(name, null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, ((AppTheme) composer.consume(StateFlowSelectorsKt.stateKey)).deviceNameStyle, composer, 0, 0,
                        65534);
                TextFieldInternals.BasicField(device.clientId, null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070);
                // The "current device" line appears only for the device flagged current; that flag
                // also blocks the revoke button below.
                if (current) {
                    composer.startReplaceGroup(-1419195055);
                    TextFieldInternals.BasicField(ChatUtils.getStringResource(R.string.account_device_current, composer), null, 0L, 0L, null, null, 0L, null, 0L, 0, false,
                            0, 0, null, composer, 0, 0, 131070);
                } else {
                    composer.startReplaceGroup(-1045322810);
                }
                composer.end(false);
                int statusGroup;
                int statusRes;
                // The status string is matched exactly, so "revoked", "expired" and "active" get
                // their labels and any other value gets the unknown label. Each branch passes its
                // own group key to resolveStringRes together with the resource.
                switch (status) {
                    case "revoked":
                        statusGroup = -1419185909;
                        statusRes = R.string.account_device_revoked;
                        break;
                    case "expired":
                        statusGroup = -1419188439;
                        statusRes = R.string.gate_outcome_expired;
                        break;
                    case "active":
                        statusGroup = -1419190998;
                        statusRes = R.string.account_device_active;
                        break;
                    default:
                        statusGroup = -1419183470;
                        statusRes = R.string.account_device_status_unknown;
                        break;
                }
                TextFieldInternals.BasicField(ComposerUtil.resolveStringRes(composer, statusGroup, statusRes, composer, false), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0,
                        0, 131070);
                String presence = device.presence;
                int presenceGroup;
                int presenceRes;
                // Presence is matched the same way: "online" and "offline" have labels and any
                // other value, including null, gets the unknown-presence text.
                if (Equality.areEqual(presence, "online")) {
                    presenceGroup = -1419178717;
                    presenceRes = R.string.desktop_online;
                } else if (Equality.areEqual(presence, "offline")) {
                    presenceGroup = -1419176380;
                    presenceRes = R.string.desktop_offline;
                } else {
                    presenceGroup = -1419174156;
                    presenceRes = R.string.account_device_presence_unknown;
                }
                TextFieldInternals.BasicField(ComposerUtil.resolveStringRes(composer, presenceGroup, presenceRes, composer, false), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0,
                        0, 131070);
                // Only timestamps between 1 and year 9999 (in seconds) are shown.
                Number lastUsedAtSeconds = device.lastUsedAtSeconds;
                // Out-of-range values are dropped by setting the reference to null. For example, 0
                // or -5 hides the last-used line, 1 keeps it, and 253402300800 or more hides it
                // again.
                if (lastUsedAtSeconds != null) {
                    long seconds = lastUsedAtSeconds.longValue();
                    if (1L > seconds || seconds >= 253402300800L) {
                        lastUsedAtSeconds = null;
                    }
                }
                if (lastUsedAtSeconds == null) {
                    composer.startReplaceGroup(-1044568922);
                    composer.end(false);
                } else {
                    composer.startReplaceGroup(-1044568921);
                    long seconds = lastUsedAtSeconds.longValue();
                    // The seconds are multiplied by 1000 to get milliseconds for java.util.Date,
                    // and then rendered with the default locale's date-time format. The upper
                    // bound checked above keeps that product far inside long range.
                    Object[] formatArgs = new Object[]{DateFormat.getDateTimeInstance().format(new Date(seconds * 1000L))};
                    TextFieldInternals.BasicField(ChatUtils.getFormattedString(R.string.account_device_last_used, formatArgs, composer), null, 0L, 0L, null, null, 0L, null, 0L, 0,
                            false, 0, 0, null, composer, 0, 0, 131070);
                    composer.end(false);
                }
                // A revoke button appears only for a device whose status is "active" and which is
                // not the current device. Its handler captures the device and the actionId holder
                // and is rebuilt when the device instance changes.
                if (status.equals("active") && !current) {
                    composer.startReplaceGroup(-1044265989);
                    boolean revokeEnabled = !(Boolean) loading.getValue();
                    boolean deviceChanged = composer.changedInstance(device);
                    Object onRevoke = composer.rememberedValue();
                    if (deviceChanged || onRevoke == empty) {
                        onRevoke = new DeviceRemoveAction(21, device, actionId);
                        composer.updateRememberedValue(onRevoke);
                    }
                    ColorUtils.TextButton((Supplier2) onRevoke, null, revokeEnabled, null, null, null, ColorUtils.buttonStyleK, composer, 805306368, 506);
                    composer.end(false);
                } else {
                    composer.startReplaceGroup(-1044053050);
                    composer.end(false);
                }
            }
            // end(false) closes the group opened before the loop, and end(true) then closes the
            // outer column node.
            composer.end(false);
            composer.end(true);
        } else {
            composer.skipToGroupEnd();
        }
        return UnitValue.INSTANCE;
    }

    /**
     * Mode 7: a lazy list filling the width, padded by the DrawPadding given as the scope, whose
     * content is a SearchFieldHandler. That handler is built from message in second, the
     * SearchStore in third and the holders in first, fourth and fifth. Unlike the other modes,
     * this one adds the padding's change state to changed before deciding whether to skip, so new
     * padding re-runs the body.
     */
    private final Object renderFooterButton(Object outerContext, Object composerObj, Object changedObj) {
        MutableState holder = (MutableState) this.first;
        String message = (String) this.second;
        SearchStore searchStore = (SearchStore) this.third;
        MutableState handleSearch = (MutableState) this.fourth;
        MutableState focusRequester = (MutableState) this.fifth;
        DrawPadding paddingValues = (DrawPadding) outerContext;
        Composer composer = (Composer) composerObj;
        int changed = (Integer) changedObj;
        paddingValues.getClass();
        // When the caller left these bits clear, the padding's change state is worked out here: 4
        // is OR-ed in if composer.changed reports the padding as changed, and 2 otherwise.
        if ((changed & 6) == 0) {
            changed |= composer.changed(paddingValues) ? 4 : 2;
        }
        // The mask and expected value differ from the other modes so that the bits set just above
        // take part in the skip decision.
        if (composer.shouldExecute(changed & 1, (changed & 0x13) != 18)) {
            Modifier listModifier = CollabUtilsKt.withSemanticsCleared(androidx.compose.foundation.layout.c.k(androidx.compose.foundation.layout.c.h(androidx.compose.foundation.layout.d.c(EmptyModifier.INSTANCE,
                    1.0F), paddingValues), 16.0F, 0.0F, 2));
            SpacedArrangement spacing = new SpacedArrangement(8.0F, new ArrangementAlignment(1, (byte) 0));
            // The content handler is rebuilt when any of its five inputs changes. searchStore is
            // compared by instance, and the others go through composer.changed.
            boolean contentChanged = composer.changed(holder) | composer.changed(message) | composer.changedInstance(searchStore) | composer.changed(handleSearch) | composer.changed(focusRequester);
            Object content = composer.rememberedValue();
            if (contentChanged || content == SlotDefaults.DEFAULT_ON) {
                SearchFieldHandler handler = new SearchFieldHandler(message, searchStore, holder, handleSearch, focusRequester, 5);
                composer.updateRememberedValue(handler);
                content = handler;
            }
            // The list uses 8-unit spacing between items, and the remembered handler is passed as
            // its content Transform.
            ListComponents.lazyColumn(24576, 494, null, null, spacing, (gf0) composer, null, (ob1) content, null, listModifier, null, false, false);
        } else {
            composer.skipToGroupEnd();
        }
        return UnitValue.INSTANCE;
    }

    /**
     * Dispatches on mode. All five slots are copied into locals first, and each inline case casts
     * them to the types it needs. Cases 3 to 7 ignore those locals and read the fields again
     * inside their own methods.
     */
    @Override
    public final Object invoke(Object outerContext, Object composerObj, Object changedObj) {
        int selectedMode = this.mode;
        UnitValue unitValue = UnitValue.INSTANCE;
        EmptyMarker empty = SlotDefaults.DEFAULT_ON;
        Object fifthValue = this.fifth;
        Object fourthValue = this.fourth;
        Object secondValue = this.second;
        Object thirdValue = this.third;
        Object firstValue = this.first;
        Modifier modifier = EmptyModifier.INSTANCE;
        switch (selectedMode) {
            // Mode 0: host picker. first is the host list, second the ThemeColors, third the
            // current HostSource selection, fourth the handler for choosing a host or workspace,
            // and fifth the handler for opening a task. Each host becomes a column with a header
            // row, up to four workspace rows and at most one active-task row, and a divider
            // separates each host from the one before it.
            case 0:
                {
                    Iterable hosts = (List) firstValue;
                    ThemeColors themeColors = (ThemeColors) secondValue;
                    ConnectionTarget hostSelection = (ConnectionTarget) thirdValue;
                    Handler2 onSelectHost = (Handler2) fourthValue;
                    Handler2 onOpenTask = (Handler2) fifthValue;
                    DefaultHolder contentScope = (DefaultHolder) outerContext;
                    Composer composer = (Composer) composerObj;
                    int changed = (Integer) changedObj;
                    // Alignment2.start serves as the row arrangement for the workspace and task
                    // rows, which centre their children vertically.
                    RowArrangement rowArrangement = Alignment2.start;
                    AlignmentVertical centerVertically = Alignment.verticalCenter;
                    contentScope.getClass();
                    if (composer.shouldExecute(changed & 1, (changed & 0x11) != 16)) {
                        int index = 0;
                        for (Object element : hosts) {
                            int nextIndex = index + 1;
                            if (index < 0) {
                                Equality.throwIndexOverflow();
                                throw null;
                            }
                            DeviceInfo host = (DeviceInfo) element;
                            // Dividers go between hosts: index 0 opens an empty group and every
                            // later index draws one, so three hosts get two dividers.
                            if (index > 0) {
                                composer.startReplaceGroup(255814414);
                                ColorUtils.Divider(null, 0.0F, themeColors.divider, composer, 0, 3);
                            } else {
                                composer.startReplaceGroup(-659641628);
                            }
                            composer.end(false);
                            SameAccountHost sameAccount;
                            // Only a SameAccountHost selection carries a device id. Any other
                            // HostSource leaves selectedHostId null, and selected is then decided
                            // by Equality.areEqual against host.id.
                            if (hostSelection instanceof SameAccountHost) {
                                sameAccount = (SameAccountHost) hostSelection;
                            } else {
                                sameAccount = null;
                            }
                            String selectedHostId = sameAccount != null ? sameAccount.deviceId : null;
                            String hostId = host.id;
                            List workspaces = host.workspaces;
                            List pendingApprovals = host.pendingApprovals;
                            boolean selected = Equality.areEqual(selectedHostId, hostId);
                            Modifier columnModifier = androidx.compose.foundation.layout.d.e(modifier, 1.0F);
                            VerticalArrangement topArrangement = Alignment2.top;
                            AlignmentHorizontal startAlignment = Alignment.horizontalStart;
                            ColumnMeasurePolicy columnPolicy = ColumnLayout.columnMeasurePolicy(topArrangement, startAlignment, composer, 0);
                            int keyHash = Long.hashCode(composer.compositeKeyHash);
                            ComposeContext localMap = composer.currentCompositionLocalMap();
                            Modifier materialized = ComposeUi.materialize(composer, columnModifier);
                            ComposeNodesHolder.Constructor.getClass();
                            ComposeApplier factory = ComposeNodeDefaults.Constructor;
                            composer.startReusableNode();
                            if (composer.inserting) {
                                composer.createNode(factory);
                            } else {
                                composer.useNode();
                            }
                            NodeSetter setMeasurePolicy = ComposeNodeDefaults.SetMeasurePolicy;
                            ComposeHelper.set(columnPolicy, composer, setMeasurePolicy);
                            NodeSetter setDensity = ComposeNodeDefaults.SetDensity;
                            ComposeHelper.set(localMap, composer, setDensity);
                            NodeSetter setKeyHash = ComposeNodeDefaults.SetCompositeKeyHash;
                            if (composer.inserting || !Equality.areEqual(composer.rememberedValue(), keyHash)) {
                                ComposerUtil.setCompositeKeyHash(keyHash, composer, keyHash, setKeyHash);
                            }
                            NodeSetter setModifier = ComposeNodeDefaults.SetModifier;
                            ComposeHelper.set(materialized, composer, setModifier);
                            // Fixed-height header row of 52, which is clickable and padded; its
                            // string is built from a fixed prefix and host.id.
                            Modifier hostRowModifier = androidx.compose.foundation.layout.d.i(androidx.compose.foundation.layout.d.e(modifier,
                                    1.0F), 52.0F, 0.0F, 2);
                            // The host click handler is rebuilt when the handler from fourth or
                            // the host instance changes; ItemClickAction with 1 captures both.
                            boolean hostChanged = composer.changed(onSelectHost) | composer.changedInstance(host);
                            Object onHostClick = composer.rememberedValue();
                            if (hostChanged || onHostClick == empty) {
                                onHostClick = new ItemClickAction(1, onSelectHost, host);
                                composer.updateRememberedValue(onHostClick);
                            }
                            Modifier hostModifier = androidx.compose.ui.platform.a.a(androidx.compose.foundation.layout.c.j(androidx.compose.foundation.a.d(hostRowModifier,
                                    false, null, null, (Supplier2) onHostClick, 15), 14.0F, 10.0F), "home.host.option.".concat(host.id));
                            // The header row spaces its children 12 apart and centres them
                            // vertically. The text column inside takes the remaining width through
                            // a LayoutWeightElement of weight 1.
                            RowMeasurePolicy hostRowPolicy = RowLayout.rowMeasurePolicy(new SpacedArrangement(12.0F, new ArrangementAlignment(1, (byte) 0)), centerVertically, composer, 54);
                            int rowKeyHash = Long.hashCode(composer.compositeKeyHash);
                            ComposeContext rowLocalMap = composer.currentCompositionLocalMap();
                            Modifier rowMaterialized = ComposeUi.materialize(composer, hostModifier);
                            composer.startReusableNode();
                            if (composer.inserting) {
                                composer.createNode(factory);
                            } else {
                                composer.useNode();
                            }
                            ComposeHelper.set(hostRowPolicy, composer, setMeasurePolicy);
                            ComposeHelper.set(rowLocalMap, composer, setDensity);
                            if (composer.inserting || !Equality.areEqual(composer.rememberedValue(), rowKeyHash)) {
                                ComposerUtil.setCompositeKeyHash(rowKeyHash, composer, rowKeyHash, setKeyHash);
                            }
                            ComposeHelper.set(rowMaterialized, composer, setModifier);
                            IconSet iconSet = Icons.iconSet;
                            // The host icon comes from the Icons.selectedIcon holder, is sized 19
                            // and is tinted with textPrimary.
                            ImageVector hostIcon = (ImageVector) Icons.selectedIcon.getValue();
                            long primaryText = themeColors.textPrimary;
                            long attention = themeColors.attention;
                            Icon2.Icon(hostIcon, null, androidx.compose.foundation.layout.d.m(modifier, 19.0F), primaryText, composer, 432, 0);
                            LayoutWeightElement weight = new LayoutWeightElement(1.0F, true);
                            ColumnMeasurePolicy textPolicy = ColumnLayout.columnMeasurePolicy(topArrangement, startAlignment, composer, 0);
                            int textKeyHash = Long.hashCode(composer.compositeKeyHash);
                            ComposeContext textLocalMap = composer.currentCompositionLocalMap();
                            Modifier textMaterialized = ComposeUi.materialize(composer, weight);
                            composer.startReusableNode();
                            if (composer.inserting) {
                                composer.createNode(factory);
                            } else {
                                composer.useNode();
                            }
                            ComposeHelper.set(textPolicy, composer, setMeasurePolicy);
                            ComposeHelper.set(textLocalMap, composer, setDensity);
                            if (composer.inserting || !Equality.areEqual(composer.rememberedValue(), textKeyHash)) {
                                ComposerUtil.setCompositeKeyHash(textKeyHash, composer, textKeyHash, setKeyHash);
                            }
                            ComposeHelper.set(textMaterialized, composer, setModifier);
                            String hostName = host.name;
                            SlotFlow localTheme = StateFlowSelectorsKt.stateKey;
                            TextStyle titleStyle = ((AppTheme) composer.consume(localTheme)).titleStyle;
                            TextFieldInternals.BasicField(hostName, null, themeColors.textPrimary, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, titleStyle, composer, 0, 0, 65530);
                            String subtitle;
                            // Subtitle priority is pending approvals first, then the online
                            // workspace count, then the offline label. A host with 2 pending
                            // approvals shows the pending text with 2 whether or not it is online.
                            // With none pending, online and 3 workspaces, it shows the workspaces
                            // text with 3.
                            if (!pendingApprovals.isEmpty()) {
                                composer.startReplaceGroup(-1123189137);
                                subtitle = ChatUtils.getFormattedString(R.string.drawer_host_pending_approvals, new Object[]{pendingApprovals.size()}, composer);
                                composer.end(false);
                            } else if (host.online) {
                                composer.startReplaceGroup(-1123000626);
                                subtitle = ChatUtils.getFormattedString(R.string.drawer_host_online_workspaces, new Object[]{workspaces.size()}, composer);
                                composer.end(false);
                            } else {
                                // The offline branch resolves its text through
                                // ComposerUtil.resolveStringRes with its own group key, instead of
                                // an explicit start and end pair.
                                subtitle = ComposerUtil.resolveStringRes(composer, -1122831180, R.string.desktop_offline, composer, false);
                            }
                            TextStyle bodyStyle = ((AppTheme) composer.consume(localTheme)).bodyStyle;
                            // The subtitle is tinted with attention while approvals are pending,
                            // and with textSecondary otherwise.
                            TextFieldInternals.BasicField(subtitle, null, !pendingApprovals.isEmpty() ? attention : themeColors.textSecondary, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, bodyStyle,
                                    composer, 0, 0, 65530);
                            // Closes the text column; the end(true) after the mark icon closes the
                            // header row.
                            composer.end(true);
                            // The host-level mark appears only when this host is selected and the
                            // selection names no workspace. Once a workspace is chosen, the mark
                            // moves to that workspace's row instead.
                            if (selected && ((SameAccountHost) hostSelection).workspaceId == null) {
                                composer.startReplaceGroup(-1821743338);
                                ImageVector checkIcon = Icons.warningIcon();
                                long accent = themeColors.accent;
                                Icon2.Icon(checkIcon, null, androidx.compose.foundation.layout.d.m(modifier, 18.0F), accent, composer, 432, 0);
                                composer.end(false);
                            } else {
                                composer.startReplaceGroup(-1821628886);
                                composer.end(false);
                            }
                            composer.end(true);
                            composer.startReplaceGroup(-1185486916);
                            // Only the first four workspaces get rows, through
                            // CollectionUtils.take with 4. The online subtitle still counts all of
                            // them, so a host with 6 workspaces reports 6 and shows four rows.
                            for (Entry workspace : (List<Entry>) CollectionUtils.take(workspaces, 4)) {
                                // A workspace is marked only when its host is selected and the
                                // selection's workspaceId equals workspace.id.
                                boolean workspaceSelected = selected && Equality.areEqual(((SameAccountHost) hostSelection).workspaceId, workspace.id);
                                Modifier workspaceRowModifier = androidx.compose.foundation.layout.d.i(androidx.compose.foundation.layout.d.e(modifier,
                                        1.0F), 48.0F, 0.0F, 2);
                                boolean workspaceChanged = composer.changed(onSelectHost) | composer.changedInstance(host) | composer.changedInstance(workspace);
                                Object onWorkspaceClick = composer.rememberedValue();
                                if (workspaceChanged || onWorkspaceClick == empty) {
                                    // ItemClickAction with 3 captures the selection handler, the
                                    // host and the workspace, and it is rebuilt when any of the
                                    // three changes.
                                    onWorkspaceClick = new ItemClickAction(3, onSelectHost, host, workspace);
                                    composer.updateRememberedValue(onWorkspaceClick);
                                }
                                Modifier workspaceModifier = androidx.compose.ui.platform.a.a(androidx.compose.foundation.layout.c.l(androidx.compose.foundation.a.d(workspaceRowModifier,
                                        false, null, null, (Supplier2) onWorkspaceClick, 15), 46.0F, 8.0F, 14.0F, 8.0F),
                                        "home.host.workspace.".concat(workspace.id));
                                // Workspace rows are indented with start padding 46 so they sit
                                // under the host's text rather than its icon.
                                RowMeasurePolicy workspaceRowPolicy = RowLayout.rowMeasurePolicy(rowArrangement, centerVertically, composer, 54);
                                int workspaceKeyHash = Long.hashCode(composer.compositeKeyHash);
                                ComposeContext workspaceLocalMap = composer.currentCompositionLocalMap();
                                Modifier workspaceMaterialized = ComposeUi.materialize(composer, workspaceModifier);
                                ComposeNodesHolder.Constructor.getClass();
                                ComposeApplier workspaceFactory = ComposeNodeDefaults.Constructor;
                                composer.startReusableNode();
                                if (composer.inserting) {
                                    composer.createNode(workspaceFactory);
                                } else {
                                    composer.useNode();
                                }
                                ComposeHelper.set(workspaceRowPolicy, composer, ComposeNodeDefaults.SetMeasurePolicy);
                                ComposeHelper.set(workspaceLocalMap, composer, ComposeNodeDefaults.SetDensity);
                                NodeSetter workspaceSetKeyHash = ComposeNodeDefaults.SetCompositeKeyHash;
                                if (composer.inserting || !Equality.areEqual(composer.rememberedValue(), workspaceKeyHash)) {
                                    ComposerUtil.setCompositeKeyHash(workspaceKeyHash, composer, workspaceKeyHash, workspaceSetKeyHash);
                                }
                                ComposeHelper.set(workspaceMaterialized, composer, ComposeNodeDefaults.SetModifier);
                                String workspaceName = workspace.name;
                                TextStyle workspaceStyle = ((AppTheme) composer.consume(StateFlowSelectorsKt.stateKey)).bodyStyle;
                                long workspaceColor = themeColors.textSecondary;
                                // The name takes the weight-filled space, so the optional check
                                // icon stays at the end of the row.
                                TextFieldInternals.BasicField(workspaceName, new LayoutWeightElement(1.0F, true), workspaceColor, 0L, null, null, 0L, null, 0L, 2,
                                        false, 1, 0, workspaceStyle, composer, 0, 3120, 55288);
                                if (workspaceSelected) {
                                    composer.startReplaceGroup(495749406);
                                    IconSet selectedIconSet = Icons.iconSet;
                                    ImageVector checkIcon = Icons.warningIcon();
                                    long accent = themeColors.accent;
                                    Icon2.Icon(checkIcon, null, androidx.compose.foundation.layout.d.m(modifier, 16.0F), accent, composer, 432, 0);
                                    composer.end(false);
                                } else {
                                    composer.startReplaceGroup(495867826);
                                    composer.end(false);
                                }
                                composer.end(true);
                            }
                            // Closes the group that wraps the whole workspace loop; each row
                            // inside closed its own node with end(true).
                            composer.end(false);
                            // Pick the first task that is still waiting or running.
                            Iterator taskIterator = host.tasks.iterator();
                            TerminalState waiting;
                            Object found;
                            TerminalState state;
                            // Walks the tasks until one is WAITING or RUNNING, or until the list
                            // runs out. For states [other, RUNNING, WAITING], the first pass takes
                            // "other" and continues, and the second stops on RUNNING. An empty
                            // list sets found to null on the first check.
                            do {
                                boolean hasNext = taskIterator.hasNext();
                                waiting = TerminalState.WAITING;
                                if (!hasNext) {
                                    found = null;
                                    break;
                                }
                                found = taskIterator.next();
                                state = ((RemoteTask) found).status;
                            } while (state != waiting && state != TerminalState.RUNNING);
                            // Zero or one task row per host; the two branches use group keys that
                            // differ only in the last digit.
                            RemoteTask activeTask = (RemoteTask) found;
                            if (activeTask == null) {
                                composer.startReplaceGroup(1906062782);
                                composer.end(false);
                            } else {
                                composer.startReplaceGroup(1906062783);
                                Modifier taskRowModifier = androidx.compose.foundation.layout.d.i(androidx.compose.foundation.layout.d.e(modifier,
                                        1.0F), 48.0F, 0.0F, 2);
                                // ItemClickAction with 4 captures the open-task handler, the host
                                // and the task, and it is rebuilt when any of the three changes.
                                boolean taskChanged = composer.changed(onOpenTask) | composer.changedInstance(host) | composer.changedInstance(activeTask);
                                Object onTaskClick = composer.rememberedValue();
                                if (taskChanged || onTaskClick == empty) {
                                    onTaskClick = new ItemClickAction(4, onOpenTask, host, activeTask);
                                    composer.updateRememberedValue(onTaskClick);
                                }
                                Modifier taskModifier = androidx.compose.foundation.layout.c.l(androidx.compose.foundation.a.d(taskRowModifier,
                                        false, null, null, (Supplier2) onTaskClick, 15), 46.0F, 8.0F, 14.0F, 8.0F);
                                RowMeasurePolicy taskRowPolicy = RowLayout.rowMeasurePolicy(rowArrangement, centerVertically, composer, 54);
                                int taskKeyHash = Long.hashCode(composer.compositeKeyHash);
                                ComposeContext taskLocalMap = composer.currentCompositionLocalMap();
                                Modifier taskMaterialized = ComposeUi.materialize(composer, taskModifier);
                                ComposeNodesHolder.Constructor.getClass();
                                ComposeApplier taskFactory = ComposeNodeDefaults.Constructor;
                                composer.startReusableNode();
                                if (composer.inserting) {
                                    composer.createNode(taskFactory);
                                } else {
                                    composer.useNode();
                                }
                                ComposeHelper.set(taskRowPolicy, composer, ComposeNodeDefaults.SetMeasurePolicy);
                                ComposeHelper.set(taskLocalMap, composer, ComposeNodeDefaults.SetDensity);
                                NodeSetter taskSetKeyHash = ComposeNodeDefaults.SetCompositeKeyHash;
                                if (composer.inserting || !Equality.areEqual(composer.rememberedValue(), taskKeyHash)) {
                                    ComposerUtil.setCompositeKeyHash(taskKeyHash, composer, taskKeyHash, taskSetKeyHash);
                                }
                                ComposeHelper.set(taskMaterialized, composer, ComposeNodeDefaults.SetModifier);
                                composer.startReplaceGroup(2092714630);
                                String taskTitle = activeTask.title;
                                // A null or blank title falls back to the untitled conversation
                                // string. The fallback sits inside its own group because it reads
                                // a resource only on some passes.
                                if (EncodingUtil.isNullOrBlank(taskTitle)) {
                                    taskTitle = ChatUtils.getStringResource(R.string.conversation_untitled, composer);
                                }
                                composer.end(false);
                                TextStyle itemStyle = ((AppTheme) composer.consume(StateFlowSelectorsKt.stateKey)).itemStyle;
                                // Waiting tasks are tinted with attention and running ones with
                                // accent. No other state can reach this line, because of the
                                // search above.
                                long titleColor = activeTask.status == waiting ? attention : themeColors.accent;
                                TextFieldInternals.BasicField(taskTitle, new LayoutWeightElement(1.0F, true), titleColor, 0L, null, null, 0L, null, 0L, 2,
                                        false, 1, 0, itemStyle, composer, 0, 3120, 55288);
                                IconSet chevronIconSet = Icons.iconSet;
                                ImageVector chevron = Icons.chevronIcon();
                                long chevronColor = themeColors.textTertiary;
                                Icon2.Icon(chevron, null, androidx.compose.foundation.layout.d.m(modifier, 14.0F), chevronColor, composer, 432, 0);
                                // end(true) closes the task row node and end(false) closes the
                                // task group; the end(true) after them closes the host column.
                                composer.end(true);
                                composer.end(false);
                            }
                            composer.end(true);
                            index = nextIndex;
                        }
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unitValue;
                }
            // Mode 1: persona sheet. first is the ChatMessage whose persona name fills the header,
            // and second is the ThemeColors. The third and fourth slots go to ApprovalCardContent
            // inside a surface container, and the reset button's StateToggler works on the fourth
            // and fifth.
            case 1:
                {
                    ChatMessage chatMessage = (ChatMessage) firstValue;
                    ThemeColors themeColors = (ThemeColors) secondValue;
                    MutableState approveCard = (MutableState) thirdValue;
                    MutableState denyCard = (MutableState) fourthValue;
                    MutableState clearCard = (MutableState) fifthValue;
                    DefaultHolder contentScope = (DefaultHolder) outerContext;
                    Composer composer = (Composer) composerObj;
                    int changed = (Integer) changedObj;
                    contentScope.getClass();
                    if (composer.shouldExecute(changed & 1, (changed & 0x11) != 16)) {
                        Modifier columnModifier = androidx.compose.foundation.layout.c.m(androidx.compose.foundation.layout.c.k(WindowInsetsModifiers.navigationBarsPadding(AppHelpers.verticalScroll(androidx.compose.foundation.layout.d.e(modifier,
                                1.0F), AppHelpers.rememberScrollState(composer), true)), 16.0F, 0.0F, 2), 0.0F, 0.0F, 0.0F, 24.0F, 7);
                        // Children are start-aligned and spaced 8 apart inside a width-filling
                        // column that scrolls vertically.
                        ColumnMeasurePolicy measurePolicy = ColumnLayout.columnMeasurePolicy(new SpacedArrangement(8.0F, new ArrangementAlignment(1, (byte) 0)), Alignment.horizontalStart, composer, 6);
                        int keyHash = Long.hashCode(composer.compositeKeyHash);
                        ComposeContext localMap = composer.currentCompositionLocalMap();
                        Modifier materialized = ComposeUi.materialize(composer, columnModifier);
                        ComposeNodesHolder.Constructor.getClass();
                        ComposeApplier factory = ComposeNodeDefaults.Constructor;
                        composer.startReusableNode();
                        if (composer.inserting) {
                            composer.createNode(factory);
                        } else {
                            composer.useNode();
                        }
                        ComposeHelper.set(measurePolicy, composer, ComposeNodeDefaults.SetMeasurePolicy);
                        ComposeHelper.set(localMap, composer, ComposeNodeDefaults.SetDensity);
                        NodeSetter setKeyHash = ComposeNodeDefaults.SetCompositeKeyHash;
                        if (composer.inserting || !Equality.areEqual(composer.rememberedValue(), keyHash)) {
                            ComposerUtil.setCompositeKeyHash(keyHash, composer, keyHash, setKeyHash);
                        }
                        ComposeHelper.set(materialized, composer, ComposeNodeDefaults.SetModifier);
                        TextFieldInternals.BasicField(ChatUtils.getFormattedString(R.string.ai_bot_persona, new Object[]{chatMessage.persona().name}, composer), null, 0L, 0L, null, null, 0L,
                                null, 0L, 0, false, 0, 0, ((AppTheme) composer.consume(StateFlowSelectorsKt.stateKey)).groupStyle, composer, 0, 0, 65534);
                        // The card body is cached through ComposableLambdas.remember under a fixed
                        // key and receives the message, colors and two holders.
                        AppComponents.SurfaceContainer(null, ComposableLambdas.remember(702347273, new ContentRenderer(chatMessage, themeColors, approveCard, denyCard, 4), composer), composer, 24576, 15);
                        RoundedShape buttonShape = CornerShapes.rounded(999.0F);
                        Modifier buttonModifier = androidx.compose.foundation.layout.d.i(androidx.compose.foundation.layout.d.e(modifier, 1.0F),
                                48.0F, 0.0F, 2);
                        // The reset handler is remembered once with no keys, so it keeps the
                        // denyCard and clearCard holders captured on its first pass.
                        Object onReset = composer.rememberedValue();
                        if (onReset == empty) {
                            onReset = new StateToggler(denyCard, clearCard, 1);
                            composer.updateRememberedValue(onReset);
                        }
                        ColorUtils.Button((Supplier2) onReset, buttonModifier, false, buttonShape, null, null, null, ButtonLabels.buttonStyleL, composer, 805306422, 500);
                        composer.end(true);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unitValue;
                }
            // Mode 2: header pill. first is the expanded holder, which both the pointer-input
            // handler and the click callback act on. The third to fifth slots are the RemoteTask,
            // title and subtitle shown inside through ScreenContentLambda, and second supplies
            // pillSurface as the background.
            case 2:
                {
                    ThemeColors themeColors = (ThemeColors) secondValue;
                    MutableState expanded = (MutableState) firstValue;
                    RemoteTask task = (RemoteTask) thirdValue;
                    String title = (String) fourthValue;
                    String subtitle = (String) fifthValue;
                    Transformer3 scope = (Transformer3) outerContext;
                    Composer composer = (Composer) composerObj;
                    int changed = (Integer) changedObj;
                    scope.getClass();
                    if (composer.shouldExecute(changed & 1, (changed & 0x11) != 16)) {
                        long background = themeColors.pillSurface;
                        // The pill is clipped to a fully rounded shape before input handling is
                        // added, so touches follow that clipped area.
                        Modifier pillModifier = ClipModifiers.clip(androidx.compose.foundation.layout.d.i(modifier, 48.0F, 0.0F, 2), CornerShapes.rounded(999.0F));
                        Object pointerHandler = composer.rememberedValue();
                        if (pointerHandler == empty) {
                            pointerHandler = new PointerInputDispatch(2, expanded);
                            composer.updateRememberedValue(pointerHandler);
                        }
                        // pointerInput is keyed on the constant UnitValue.INSTANCE, so its key
                        // never changes between passes, and the handler was itself created only
                        // once.
                        Modifier withPointer = PointerInputs.pointerInput(pillModifier, unitValue, (PointerInputEventHandler) pointerHandler);
                        // The click callback is also created once and captures the same expanded
                        // holder.
                        Object onPillClick = composer.rememberedValue();
                        if (onPillClick == empty) {
                            onPillClick = new StateUpdate(expanded, 20);
                            composer.updateRememberedValue(onPillClick);
                        }
                        Surfaces.surface(androidx.compose.ui.platform.a.a(Clickable.clickable(withPointer, false, (Transform) onPillClick), "conversation.header.pill"),
                                null, background, 0L, 0.0F, 0.0F, null, ComposableLambdas.remember(593674696, new ScreenContentLambda(task, title, themeColors, subtitle), composer), composer,
                                12582912, 122);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unitValue;
                }
            // Cases 3 to 7 delegate to methods that re-read the slots under their own types.
            case 3:
                return renderItems(outerContext, composerObj, changedObj);
            case 4:
                return renderSearchSettings(outerContext, composerObj, changedObj);
            case 5:
                return renderGatewayStatus(outerContext, composerObj, changedObj);
            case 6:
                return renderDeviceList(outerContext, composerObj, changedObj);
            case 7:
                return renderFooterButton(outerContext, composerObj, changedObj);
            // Recent overview: up to two groups from viewState and up to two chats from chatState,
            // followed by a knowledge summary row. Either state may be null and is then treated as
            // empty. shellState is dereferenced directly, so it must be non-null.
            default:
                {
                    VerticalArrangement topArrangement = Alignment2.top;
                    ViewState viewState = (ViewState) firstValue;
                    ChatUiState chatState = (ChatUiState) thirdValue;
                    ThemeColors themeColors = (ThemeColors) secondValue;
                    UnifiedShellState shellState = (UnifiedShellState) fourthValue;
                    Transform onOpen = (Transform) fifthValue;
                    DefaultHolder contentScope = (DefaultHolder) outerContext;
                    Composer composer = (Composer) composerObj;
                    int changed = (Integer) changedObj;
                    AlignmentHorizontal startAlignment = Alignment.horizontalStart;
                    AlignmentVertical centerVertically = Alignment.verticalCenter;
                    contentScope.getClass();
                    if (composer.shouldExecute(changed & 1, (changed & 0x11) != 16)) {
                        List groups;
                        if (viewState != null) {
                            groups = viewState.groups;
                        } else {
                            groups = null;
                        }
                        List emptyList = EmptyList.INSTANCE;
                        // take keeps the first two entries; a null group list is replaced by
                        // EmptyList and yields none.
                        Iterable recentGroups = CollectionUtils.take(groups == null ? emptyList : groups, 2);
                        List chats;
                        if (chatState != null) {
                            chats = chatState.chats;
                        } else {
                            chats = null;
                        }
                        Iterable recentChats = CollectionUtils.take(chats != null ? chats : emptyList, 2);
                        composer.startReplaceGroup(1664342516);
                        // index is shared by the group loop and the chat loop, so dividers run on
                        // across both lists. With two groups and one chat, the first group has no
                        // divider, the second and the chat each get one, and index ends at 3,
                        // which adds one more divider before the knowledge row.
                        int index = 0;
                        for (ApiResponse group : (Iterable<ApiResponse>) recentGroups) {
                            int nextIndex = index + 1;
                            if (index > 0) {
                                composer.startReplaceGroup(191808314);
                                ColorUtils.Divider(null, 0.0F, themeColors.divider, composer, 0, 3);
                            } else {
                                composer.startReplaceGroup(1651136568);
                            }
                            composer.end(false);
                            Modifier rowModifier = androidx.compose.foundation.layout.d.i(androidx.compose.foundation.layout.d.e(modifier,
                                    1.0F), 52.0F, 0.0F, 2);
                            // Every row's handler wraps onOpen. ItemClickAction is built with 11
                            // for groups, 12 for chats and 13 for the knowledge row, and each is
                            // rebuilt when onOpen changes.
                            boolean clickChanged = composer.changed(onOpen);
                            Object onClick = composer.rememberedValue();
                            if (clickChanged || onClick == empty) {
                                onClick = new ItemClickAction(11, onOpen);
                                composer.updateRememberedValue(onClick);
                            }
                            Modifier clickableRow = androidx.compose.foundation.layout.c.j(androidx.compose.foundation.a.d(rowModifier, false,
                                    null, null, (Supplier2) onClick, 15), 14.0F, 10.0F);
                            RowMeasurePolicy rowPolicy = RowLayout.rowMeasurePolicy(new SpacedArrangement(12.0F, new ArrangementAlignment(1, (byte) 0)), centerVertically, composer, 54);
                            int keyHash = Long.hashCode(composer.compositeKeyHash);
                            ComposeContext localMap = composer.currentCompositionLocalMap();
                            Modifier materialized = ComposeUi.materialize(composer, clickableRow);
                            ComposeNodesHolder.Constructor.getClass();
                            ComposeApplier factory = ComposeNodeDefaults.Constructor;
                            composer.startReusableNode();
                            if (composer.inserting) {
                                composer.createNode(factory);
                            } else {
                                composer.useNode();
                            }
                            NodeSetter setMeasurePolicy = ComposeNodeDefaults.SetMeasurePolicy;
                            ComposeHelper.set(rowPolicy, composer, setMeasurePolicy);
                            NodeSetter setDensity = ComposeNodeDefaults.SetDensity;
                            ComposeHelper.set(localMap, composer, setDensity);
                            NodeSetter setKeyHash = ComposeNodeDefaults.SetCompositeKeyHash;
                            if (composer.inserting || !Equality.areEqual(composer.rememberedValue(), keyHash)) {
                                ComposerUtil.setCompositeKeyHash(keyHash, composer, keyHash, setKeyHash);
                            }
                            NodeSetter setModifier = ComposeNodeDefaults.SetModifier;
                            ComposeHelper.set(materialized, composer, setModifier);
                            IconSet iconSet = Icons.iconSet;
                            ImageVector groupIcon = Icons.groupIcon();
                            long iconColor = themeColors.textSecondary;
                            Icon2.Icon(groupIcon, null, androidx.compose.foundation.layout.d.m(modifier, 17.0F), iconColor, composer, 432, 0);
                            LayoutWeightElement weight = new LayoutWeightElement(1.0F, true);
                            ColumnMeasurePolicy textPolicy = ColumnLayout.columnMeasurePolicy(topArrangement, startAlignment, composer, 0);
                            int textKeyHash = Long.hashCode(composer.compositeKeyHash);
                            ComposeContext textLocalMap = composer.currentCompositionLocalMap();
                            Modifier textMaterialized = ComposeUi.materialize(composer, weight);
                            composer.startReusableNode();
                            if (composer.inserting) {
                                composer.createNode(factory);
                            } else {
                                composer.useNode();
                            }
                            ComposeHelper.set(textPolicy, composer, setMeasurePolicy);
                            ComposeHelper.set(textLocalMap, composer, setDensity);
                            if (composer.inserting || !Equality.areEqual(composer.rememberedValue(), textKeyHash)) {
                                ComposerUtil.setCompositeKeyHash(textKeyHash, composer, textKeyHash, setKeyHash);
                            }
                            ComposeHelper.set(textMaterialized, composer, setModifier);
                            String groupTitle = group.title;
                            SlotFlow localTheme = StateFlowSelectorsKt.stateKey;
                            TextStyle titleStyle = ((AppTheme) composer.consume(localTheme)).titleStyle;
                            TextFieldInternals.BasicField(groupTitle, null, themeColors.textPrimary, 0L, null, null, 0L, null, 0L, 2, false, 1, 0, titleStyle, composer, 0, 3120, 55290);
                            // Formats group.revision and group.revisionDetail, in that order, into
                            // the group_revision string as the second line.
                            String revision = ChatUtils.getFormattedString(R.string.group_revision, new Object[]{group.revision, group.revisionDetail}, composer);
                            TextStyle bodyStyle = ((AppTheme) composer.consume(localTheme)).bodyStyle;
                            TextFieldInternals.BasicField(revision, null, themeColors.textSecondary, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, bodyStyle, composer, 0, 0, 65530);
                            composer.end(true);
                            ImageVector chevron = Icons.chevronIcon();
                            long chevronColor = themeColors.textTertiary;
                            Icon2.Icon(chevron, null, androidx.compose.foundation.layout.d.m(modifier, 15.0F), chevronColor, composer, 432, 0);
                            composer.end(true);
                            index = nextIndex;
                        }
                        composer.end(false);
                        composer.startReplaceGroup(1664382412);
                        for (ChatItem chat : (Iterable<ChatItem>) recentChats) {
                            int nextIndex = index + 1;
                            if (index > 0) {
                                composer.startReplaceGroup(846530713);
                                ColorUtils.Divider(null, 0.0F, themeColors.divider, composer, 0, 3);
                            } else {
                                composer.startReplaceGroup(472694457);
                            }
                            composer.end(false);
                            Modifier rowModifier = androidx.compose.foundation.layout.d.i(androidx.compose.foundation.layout.d.e(modifier,
                                    1.0F), 52.0F, 0.0F, 2);
                            boolean clickChanged = composer.changed(onOpen);
                            Object onClick = composer.rememberedValue();
                            if (clickChanged || onClick == empty) {
                                onClick = new ItemClickAction(12, onOpen);
                                composer.updateRememberedValue(onClick);
                            }
                            Modifier clickableRow = androidx.compose.foundation.layout.c.j(androidx.compose.foundation.a.d(rowModifier, false,
                                    null, null, (Supplier2) onClick, 15), 14.0F, 10.0F);
                            RowMeasurePolicy rowPolicy = RowLayout.rowMeasurePolicy(new SpacedArrangement(12.0F, new ArrangementAlignment(1, (byte) 0)), centerVertically, composer, 54);
                            int keyHash = Long.hashCode(composer.compositeKeyHash);
                            ComposeContext localMap = composer.currentCompositionLocalMap();
                            Modifier materialized = ComposeUi.materialize(composer, clickableRow);
                            ComposeNodesHolder.Constructor.getClass();
                            ComposeApplier factory = ComposeNodeDefaults.Constructor;
                            composer.startReusableNode();
                            if (composer.inserting) {
                                composer.createNode(factory);
                            } else {
                                composer.useNode();
                            }
                            NodeSetter setMeasurePolicy = ComposeNodeDefaults.SetMeasurePolicy;
                            ComposeHelper.set(rowPolicy, composer, setMeasurePolicy);
                            NodeSetter setDensity = ComposeNodeDefaults.SetDensity;
                            ComposeHelper.set(localMap, composer, setDensity);
                            NodeSetter setKeyHash = ComposeNodeDefaults.SetCompositeKeyHash;
                            if (composer.inserting || !Equality.areEqual(composer.rememberedValue(), keyHash)) {
                                ComposerUtil.setCompositeKeyHash(keyHash, composer, keyHash, setKeyHash);
                            }
                            NodeSetter setModifier = ComposeNodeDefaults.SetModifier;
                            ComposeHelper.set(materialized, composer, setModifier);
                            IconSet iconSet = Icons.iconSet;
                            ImageVector chatIcon = (ImageVector) Icons.chatIcon.getValue();
                            long iconColor = themeColors.textSecondary;
                            Icon2.Icon(chatIcon, null, androidx.compose.foundation.layout.d.m(modifier, 17.0F), iconColor, composer, 432, 0);
                            LayoutWeightElement weight = new LayoutWeightElement(1.0F, true);
                            ColumnMeasurePolicy textPolicy = ColumnLayout.columnMeasurePolicy(topArrangement, startAlignment, composer, 0);
                            int textKeyHash = Long.hashCode(composer.compositeKeyHash);
                            ComposeContext textLocalMap = composer.currentCompositionLocalMap();
                            Modifier textMaterialized = ComposeUi.materialize(composer, weight);
                            composer.startReusableNode();
                            if (composer.inserting) {
                                composer.createNode(factory);
                            } else {
                                composer.useNode();
                            }
                            ComposeHelper.set(textPolicy, composer, setMeasurePolicy);
                            ComposeHelper.set(textLocalMap, composer, setDensity);
                            if (composer.inserting || !Equality.areEqual(composer.rememberedValue(), textKeyHash)) {
                                ComposerUtil.setCompositeKeyHash(textKeyHash, composer, textKeyHash, setKeyHash);
                            }
                            ComposeHelper.set(textMaterialized, composer, setModifier);
                            String chatTitle = chat.title;
                            // A null or blank chat title falls back to chat.name, and the chat id
                            // is shown as the second line.
                            if (EncodingUtil.isNullOrBlank(chatTitle)) {
                                chatTitle = chat.name;
                            }
                            SlotFlow localTheme = StateFlowSelectorsKt.stateKey;
                            TextStyle titleStyle = ((AppTheme) composer.consume(localTheme)).titleStyle;
                            TextFieldInternals.BasicField(chatTitle, null, themeColors.textPrimary, 0L, null, null, 0L, null, 0L, 2, false, 1, 0, titleStyle, composer, 0, 3120, 55290);
                            String chatId = chat.id;
                            TextStyle bodyStyle = ((AppTheme) composer.consume(localTheme)).bodyStyle;
                            TextFieldInternals.BasicField(chatId, null, themeColors.textSecondary, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, bodyStyle, composer, 0, 0, 65530);
                            composer.end(true);
                            ImageVector chevron = Icons.chevronIcon();
                            long chevronColor = themeColors.textTertiary;
                            Icon2.Icon(chevron, null, androidx.compose.foundation.layout.d.m(modifier, 15.0F), chevronColor, composer, 432, 0);
                            composer.end(true);
                            index = nextIndex;
                        }
                        composer.end(false);
                        // The trailing divider appears only if at least one group or chat row was
                        // drawn; when both lists are empty, index stays 0.
                        if (index > 0) {
                            composer.startReplaceGroup(1664421050);
                            ColorUtils.Divider(null, 0.0F, themeColors.divider, composer, 0, 3);
                        } else {
                            composer.startReplaceGroup(57491128);
                        }
                        composer.end(false);
                        List knowledgeDocs = shellState.knowledgeDocs;
                        int personalCount;
                        // An empty list short-circuits to zero, and otherwise the list is walked
                        // once per kind. Kinds [PERSONAL, TEAM, PERSONAL] give personalCount 2 and
                        // teamCount 1. Items of other kinds count toward neither, but they do
                        // count toward knowledgeDocs.size() in the title.
                        if (knowledgeDocs != null && knowledgeDocs.isEmpty()) {
                            personalCount = 0;
                        } else {
                            Iterator docIterator = knowledgeDocs.iterator();
                            personalCount = 0;
                            while (docIterator.hasNext()) {
                                // The increment sits behind && and so runs only for PERSONAL
                                // items. It can test below zero only after wrapping past
                                // Integer.MAX_VALUE, and then throwCountOverflow is called.
                                if (((Conversation) docIterator.next()).kind == ConversationKind.PERSONAL && ++personalCount < 0) {
                                    Equality.throwCountOverflow();
                                    throw null;
                                }
                            }
                        }
                        int teamCount;
                        if (knowledgeDocs != null && knowledgeDocs.isEmpty()) {
                            teamCount = 0;
                        } else {
                            Iterator docIterator = knowledgeDocs.iterator();
                            teamCount = 0;
                            while (docIterator.hasNext()) {
                                if (((Conversation) docIterator.next()).kind == ConversationKind.TEAM && ++teamCount < 0) {
                                    Equality.throwCountOverflow();
                                    throw null;
                                }
                            }
                        }
                        Modifier glanceRowModifier = androidx.compose.foundation.layout.d.i(androidx.compose.foundation.layout.d.e(modifier, 1.0F),
                                54.0F, 0.0F, 2);
                        boolean clickChanged = composer.changed(onOpen);
                        Object onGlanceClick = composer.rememberedValue();
                        if (clickChanged || onGlanceClick == empty) {
                            onGlanceClick = new ItemClickAction(13, onOpen);
                            composer.updateRememberedValue(onGlanceClick);
                        }
                        // The knowledge row is 54 high, slightly taller than the 52 of the group
                        // and chat rows, and its string is passed through platform a.a.
                        Modifier glanceModifier = androidx.compose.ui.platform.a.a(androidx.compose.foundation.layout.c.j(androidx.compose.foundation.a.d(glanceRowModifier,
                                false, null, null, (Supplier2) onGlanceClick, 15), 14.0F, 10.0F), "collab.knowledge.glance");
                        RowMeasurePolicy rowPolicy = RowLayout.rowMeasurePolicy(new SpacedArrangement(12.0F, new ArrangementAlignment(1, (byte) 0)), centerVertically, composer, 54);
                        int keyHash = Long.hashCode(composer.compositeKeyHash);
                        ComposeContext localMap = composer.currentCompositionLocalMap();
                        Modifier materialized = ComposeUi.materialize(composer, glanceModifier);
                        ComposeNodesHolder.Constructor.getClass();
                        ComposeApplier factory = ComposeNodeDefaults.Constructor;
                        composer.startReusableNode();
                        if (composer.inserting) {
                            composer.createNode(factory);
                        } else {
                            composer.useNode();
                        }
                        NodeSetter setMeasurePolicy = ComposeNodeDefaults.SetMeasurePolicy;
                        ComposeHelper.set(rowPolicy, composer, setMeasurePolicy);
                        NodeSetter setDensity = ComposeNodeDefaults.SetDensity;
                        ComposeHelper.set(localMap, composer, setDensity);
                        NodeSetter setKeyHash = ComposeNodeDefaults.SetCompositeKeyHash;
                        if (composer.inserting || !Equality.areEqual(composer.rememberedValue(), keyHash)) {
                            ComposerUtil.setCompositeKeyHash(keyHash, composer, keyHash, setKeyHash);
                        }
                        NodeSetter setModifier = ComposeNodeDefaults.SetModifier;
                        ComposeHelper.set(materialized, composer, setModifier);
                        IconSet iconSet = Icons.iconSet;
                        ImageVector knowledgeIcon = (ImageVector) Icons.knowledgeIcon.getValue();
                        long iconColor = themeColors.textSecondary;
                        Icon2.Icon(knowledgeIcon, null, androidx.compose.foundation.layout.d.m(modifier, 17.0F), iconColor, composer, 432, 0);
                        LayoutWeightElement weight = new LayoutWeightElement(1.0F, true);
                        // The two text lines in this column are spaced 2 apart, while the group
                        // and chat text columns use the top arrangement.
                        ColumnMeasurePolicy textPolicy = ColumnLayout.columnMeasurePolicy(new SpacedArrangement(2.0F, new ArrangementAlignment(1, (byte) 0)), startAlignment, composer, 6);
                        int textKeyHash = Long.hashCode(composer.compositeKeyHash);
                        ComposeContext textLocalMap = composer.currentCompositionLocalMap();
                        Modifier textMaterialized = ComposeUi.materialize(composer, weight);
                        composer.startReusableNode();
                        if (composer.inserting) {
                            composer.createNode(factory);
                        } else {
                            composer.useNode();
                        }
                        ComposeHelper.set(textPolicy, composer, setMeasurePolicy);
                        ComposeHelper.set(textLocalMap, composer, setDensity);
                        if (composer.inserting || !Equality.areEqual(composer.rememberedValue(), textKeyHash)) {
                            ComposerUtil.setCompositeKeyHash(textKeyHash, composer, textKeyHash, setKeyHash);
                        }
                        ComposeHelper.set(textMaterialized, composer, setModifier);
                        // The title joins the knowledge label and the formatted document count
                        // with a separator; the count is the full list size.
                        String knowledgeTitle = ChatUtils.getStringResource(R.string.drawer_module_knowledge, composer) + " \u00b7 "
                                + ChatUtils.getFormattedString(R.string.drawer_module_knowledge_docs, new Object[]{knowledgeDocs.size()}, composer);
                        SlotFlow localTheme = StateFlowSelectorsKt.stateKey;
                        TextStyle titleStyle = ((AppTheme) composer.consume(localTheme)).titleStyle;
                        TextFieldInternals.BasicField(knowledgeTitle, null, themeColors.textPrimary, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, titleStyle, composer, 0, 0, 65530);
                        // personalCount and teamCount go, in that order, into the
                        // knowledge_section_personal format.
                        String counts = ChatUtils.getFormattedString(R.string.knowledge_section_personal, new Object[]{personalCount, teamCount}, composer);
                        TextStyle bodyStyle = ((AppTheme) composer.consume(localTheme)).bodyStyle;
                        TextFieldInternals.BasicField(counts, null, themeColors.textSecondary, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, bodyStyle, composer, 0, 0, 65530);
                        composer.end(true);
                        ImageVector chevron = Icons.chevronIcon();
                        long chevronColor = themeColors.textTertiary;
                        Icon2.Icon(chevron, null, androidx.compose.foundation.layout.d.m(modifier, 15.0F), chevronColor, composer, 432, 0);
                        composer.end(true);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unitValue;
                }
        }
    }

    /**
     * General constructor that stores the slots as given. The caller must match their types to
     * what the chosen mode's branch casts.
     */
    public ScreenContent3(Object first, Object second, Object third, Object fourth, Object fifth, int mode) {
        this.mode = mode;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
    }

    /**
     * Same as the general constructor but with ThemeColors typed in the second slot. Modes 0, 1,
     * 2, 4, 5 and the default read colors from second, while modes 3, 6 and 7 read second as
     * ItemFlags, ContentHolder and String.
     */
    public ScreenContent3(ThemeColors themeColors, Object first, Object third, Object fourth, Object fifth, int mode) {
        this.mode = mode;
        this.second = themeColors;
        this.first = first;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
    }
}
