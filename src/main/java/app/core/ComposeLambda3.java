/*
 * Packs fourteen UI bodies and one settings callback behind a single three-argument invoke, and
 * picks the body by the index given at construction. The three captured fields hold whatever each
 * body needs. Each body casts them to its own types, so the constructor arguments must suit the
 * chosen index. Most bodies run in the same order: cast the captures, reject a null receiver, ask
 * the composer whether to run, then open nodes or call shared components and close every group
 * they opened. Click handlers are cached in the composer's remembered slots and rebuilt only when
 * their inputs change, so the order of those reads must stay fixed.
 */
package app.core;

import androidx.compose.foundation.layout.LayoutWeightElement;
import kotlin.jvm.functions.Function2;

import com.torderel.app.R;

import java.util.ArrayList;
import java.util.Set;

/**
 * Composable content lambda shared by several screens; {@link #index} selects which body runs.
 */
public final class ComposeLambda3 implements ContentFunction {
    /**
     * Picks the body in invoke. Values 0 to 13 map to fixed bodies, and any other value, negative
     * ones included, falls to renderMonitorLabel. For example, both 14 and 99 draw the monitor
     * label.
     */
    public final int index;

    /**
     * Its type depends on index: a ConnectionStatus for 0, a DeviceInfo for 2, a String for 4 and
     * an ArrayList of BotPersona for 10. A mismatch shows up only as a ClassCastException when
     * that body runs.
     */
    public final Object captured1;
    /**
     * Second captured value, cast when used. For several bodies it is the CommandManager or the
     * SearchStore.
     */
    public final Object captured2;
    /**
     * Third captured value. For most bodies it is the ThemeColors whose colors the body reads.
     */
    public final Object captured3;

    /**
     * Stores the three captures as given. The other constructors differ only in parameter order
     * and declared types, so callers with typed arguments can pick an overload. All of them end
     * with the same three fields set.
     */
    public ComposeLambda3(int index, Object captured1, Object captured2, Object captured3) {
        this.index = index;

        this.captured1 = captured1;
        this.captured2 = captured2;
        this.captured3 = captured3;
    }

    /**
     * Takes the CommandManager first but stores it as captured2, which is where the desktop
     * blocker and the request rows read it.
     */
    public ComposeLambda3(CommandManager captured2, Object captured1, Object captured3, int index) {
        this.index = index;

        this.captured2 = captured2;
        this.captured1 = captured1;
        this.captured3 = captured3;
    }

    /**
     * Takes the theme first and a String second. The String goes to captured1 and the theme to
     * captured3, which matches how renderFieldRow and renderPlaceholderBox cast them.
     */
    public ComposeLambda3(ThemeColors captured3, String captured1, Object captured2, int index) {
        this.index = index;

        this.captured3 = captured3;
        this.captured1 = captured1;
        this.captured2 = captured2;
    }

    /**
     * The theme is the second argument here but still lands in captured3.
     */
    public ComposeLambda3(Object captured1, ThemeColors captured3, Object captured2, int index) {
        this.index = index;

        this.captured1 = captured1;
        this.captured3 = captured3;
        this.captured2 = captured2;
    }

    /**
     * The three parameters are typed Object and cast per body, so passing the wrong kinds for the
     * current index throws ClassCastException. Only case 11 returns its body's own result; every
     * other case returns the shared unit value.
     */
    @Override public final Object invoke(Object p0, Object p1, Object p2) {
        int index = this.index;
        UnitValue unit = UnitValue.INSTANCE;
        switch (index) {
            case 0: renderDesktopBlocker((ColumnScopeHolder) p0, (Composer) p1, (int) p2);return unit;
            case 1: renderCloudOption((DefaultHolder) p0, (Composer) p1, (int) p2);return unit;
            // Index 2 is not a UI body: its parameters are a thinking level and two Boolean flags,
            // not a scope, a composer and a change mask.
            case 2: applyBotSettings((String) p0, (Boolean) p1, (Boolean) p2);return unit;
            case 3: renderTaggedButton((ShadowPainterFactory) p0, (Composer) p1, (int) p2);return unit;
            case 4: renderChatInput((ColumnScopeHolder) p0, (Composer) p1, (int) p2);return unit;
            case 5: renderFieldRow((Function2) p0, (Composer) p1, (int) p2);return unit;
            case 6: renderPlaceholderBox((Function2) p0, (Composer) p1, (int) p2);return unit;
            case 7: renderTargetRow((DefaultHolder) p0, (Composer) p1, (int) p2);return unit;
            case 8: renderKeyRequestRow((ColumnScopeHolder) p0, (Composer) p1, (int) p2);return unit;
            case 9: renderPromptRequestRow((ColumnScopeHolder) p0, (Composer) p1, (int) p2);return unit;
            case 10: renderPersonaChips((ListScope) p0, (Composer) p1, (int) p2);return unit;
            // renderStoreError can return null, and invoke passes that null back to its caller.
            case 11: return renderStoreError((ColumnScopeHolder) p0, (Composer) p1, (int) p2);
            case 12: renderManagerReport((ColumnScopeHolder) p0, (Composer) p1, (int) p2);return unit;
            case 13: renderKnowledgeDocs((DefaultHolder) p0, (Composer) p1, (int) p2);return unit;
            default: renderMonitorLabel((ShadowPainterFactory) p0, (Composer) p1, (int) p2);return unit;
        }
    }

    /**
     * Shows a status chip for the captured connection status: NOT_CONNECTED gets ERROR severity
     * and every other status gets CAUTION. captured2 and captured3 feed the chip's action content.
     */
    private final UnitValue renderDesktopBlocker(ColumnScopeHolder receiver, Composer $composer, int $changed) {
        DeviceStatus status = (DeviceStatus) captured1;
        // getClass() throws NullPointerException on a null receiver, so a missing scope fails here
        // before anything is composed.
        receiver.getClass();
        // When shouldExecute returns false, the composer skips to the end of the group and the
        // body adds nothing on this pass. Every body below starts with the same check.
        if (!$composer.shouldExecute($changed & 1, ($changed & 0x11) != 16)) {
            $composer.skipToGroupEnd();
            return UnitValue.INSTANCE;
        }
        // The chip text is the string resource for the status. The chip's trailing content is
        // built from the captured CommandManager and theme.
        AppComponents.StatusChip(ChatUtils.getStringResource(ConnectionStatusText.stringResourceFor(status), $composer), status == DeviceStatus.NOT_CONNECTED ? Severity.ERROR : Severity.CAUTION, null, "assistant.desktop.blocker", Assertions2.composable(-845540865, new ActionButtonContent((CommandManager) captured2, (ThemeColors) captured3, 1), $composer), $composer, 27648, 4);
        return UnitValue.INSTANCE;
    }

    /**
     * Draws the cloud host option as a row: an icon, a weighted column with title and subtitle,
     * and a check icon that appears only when the captured host mode is a CloudDirectMode. The
     * captured Supplier2 is the row's click action.
     */
    private final UnitValue renderCloudOption(DefaultHolder receiver, Composer $composer, int $changed) {
        Supplier2 onClick = (Supplier2) captured1;
        ThemeColors theme = (ThemeColors) captured3;
        HostMode hostMode = (HostMode) captured2;
        receiver.getClass();
        if (!$composer.shouldExecute($changed & 1, ($changed & 0x11) != 16)) {
            $composer.skipToGroupEnd();
            return UnitValue.INSTANCE;
        }
        // The chain is built from the inside out, so BaseModifier.INSTANCE is the base and each
        // outer call gets the inner call's result. onClick and the tag string enter at different
        // depths of that nesting.
        Modifier rowModifier = androidx.compose.ui.platform.a.a(androidx.compose.foundation.layout.c.j(androidx.compose.foundation.a.d(androidx.compose.foundation.layout.d.i(androidx.compose.foundation.layout.d.e(BaseModifier.INSTANCE, 1.0f), 54.0f, 0.0f, 2), false, null, null, onClick, 15), 14.0f, 10.0f), "home.host.option.cloud");
        AlignmentHorizontal verticalAlignment = Alignment.START;
        // The row policy comes from the composer cache, keyed by a rounded shape of 12 and
        // Alignment.START.
        BoxMeasurePolicy rowPolicy = ComposeCache.rememberCache(new RoundedCornerShape(12.0f, new CornerSize(1, (byte) 0)), verticalAlignment, $composer, 54);
        // Takes a hash of the current compound key. It is compared below with the remembered value
        // to decide whether the node's key must be written.
        int hash = Long.hashCode($composer.compoundKeyHash);
        ComposeContext compositionContext = $composer.currentCompositionContext();
        Modifier materialized = ComposeUi.materialize($composer, rowModifier);
        ComposeNodesHolder.nodeConstructor.getClass();
        ComposeApplier applier = ComposeNodeDefaults.APPLIER;
        // Opens the row's node. On the first composition (inserting) a new node is created through
        // the applier, and on later passes the existing node is reused. The last endGroup(true) of
        // this body closes it.
        $composer.startReusableNode();
        if ($composer.inserting) {
            $composer.createNode(applier);
        } else {
            $composer.useNode();
        }
        NodeSetter setMeasurePolicy = ComposeNodeDefaults.SET_MEASURE_POLICY;
        // Pushes the measure policy, composition locals, compound key and modifier into the node,
        // always in this order. The key setter runs only while inserting or when the remembered
        // value differs from hash.
        ComposeHelper.setNode(rowPolicy, $composer, setMeasurePolicy);
        NodeSetter setLocalMap = ComposeNodeDefaults.SET_LOCAL_MAP;
        ComposeHelper.setNode(compositionContext, $composer, setLocalMap);
        NodeSetter setCompoundKey = ComposeNodeDefaults.SET_COMPOUND_KEY;
        if ($composer.inserting || !Equality.equal($composer.rememberedValue(), hash)) {
            ComposerUtil.updateCompoundKey(hash, $composer, hash, setCompoundKey);
        }
        NodeSetter setModifier = ComposeNodeDefaults.SET_MODIFIER;
        ComposeHelper.setNode(materialized, $composer, setModifier);
        Icon3 icon3 = Icons.HOME;
        // The icon is read from a state holder and cast to ImageVector, so whatever that state
        // holds at this moment is drawn.
        ImageVector icon = (ImageVector) Icons.ICON_STATE.getValue();
        long textPrimary = theme.textPrimary;
        Icon2.icon(icon, null, androidx.compose.foundation.layout.d.m(BaseModifier.INSTANCE, 20.0f), textPrimary, $composer, 432, 0);
        // Weight 1 with fill set gives the text column the width left over after the icon and the
        // optional check mark.
        LayoutWeightElement element = new LayoutWeightElement(1.0f, true);
        ColumnPolicy columnPolicy = BoxMeasurePolicyFactory.create(Alignment2.START, Alignment.CENTER_HORIZONTAL, $composer, 0);
        int columnHash = Long.hashCode($composer.compoundKeyHash);
        ComposeContext columnContext = $composer.currentCompositionContext();
        Modifier columnMaterialized = ComposeUi.materialize($composer, element);
        // Opens a column node nested inside the row. The first endGroup(true) below closes it,
        // before the check mark is added to the row.
        $composer.startReusableNode();
        if ($composer.inserting) {
            $composer.createNode(applier);
        } else {
            $composer.useNode();
        }
        ComposeHelper.setNode(columnPolicy, $composer, setMeasurePolicy);
        ComposeHelper.setNode(columnContext, $composer, setLocalMap);
        if ($composer.inserting || !Equality.equal($composer.rememberedValue(), columnHash)) {
            ComposerUtil.updateCompoundKey(columnHash, $composer, columnHash, setCompoundKey);
        }
        ComposeHelper.setNode(columnMaterialized, $composer, setModifier);
        String title = ChatUtils.getStringResource(R.string.home_cloud_direct, $composer);
        CompositionKey themeKey = StateFlowSelectorsKt.stateKey;
        // The theme is read from the composition through stateKey. Both texts take their styles
        // from that same consumed theme.
        TextStyle titleStyle = ((AppTheme) $composer.consume(themeKey)).titleStyle;
        TextFieldInternals.BasicField(title, null, theme.textPrimary, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, titleStyle, $composer, 0, 0, 65530);
        String subtitle = ChatUtils.getStringResource(R.string.home_host_sheet_cloud_sub, $composer);
        TextStyle subtitleStyle = ((AppTheme) $composer.consume(themeKey)).subtitleStyle;
        TextFieldInternals.BasicField(subtitle, null, theme.textSecondary, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, subtitleStyle, $composer, 0, 0, 65530);
        // Closes the column, so the check icon that follows becomes the row's last child.
        $composer.endGroup(true);
        // Both branches open and close a replaceable group with its own key. This lets the check
        // icon appear or disappear without shifting the slots that follow.
        if (hostMode instanceof CloudDirectMode) {
            $composer.startReplaceableGroup(681089772);
            ImageVector checkIcon = Icons.fallback();
            long iconTint = theme.iconTint;
            Icon2.icon(checkIcon, null, androidx.compose.foundation.layout.d.m(BaseModifier.INSTANCE, 18.0f), iconTint, $composer, 432, 0);
            $composer.endGroup(false);
        } else {
            $composer.startReplaceableGroup(681192320);
            $composer.endGroup(false);
        }
        // Closes the row node opened at the top of the body.
        $composer.endGroup(true);
        return UnitValue.INSTANCE;
    }

    /**
     * Sends the thinking level and both flags to CommandManager.updatePlan, together with the
     * captured device's id and target string. "bot" is a fixed argument and several others are
     * null. A null device throws NullPointerException when device.id is read.
     */
    private final UnitValue applyBotSettings(String thinkingLevel, Boolean boolean1, Boolean boolean2) {
        CommandManager commandManager = (CommandManager) captured2;
        DeviceInfo device = (DeviceInfo) captured1;
        String target = (String) captured3;
        CommandManager.updatePlan(commandManager, device.id, target, null, null, "bot", null, thinkingLevel, boolean1, boolean2, 556);
        return UnitValue.INSTANCE;
    }

    /**
     * Draws a button that runs a SignOutAction over the captured session. captured2 is a tag
     * string passed into the modifier chain, and captured3 is both the button text and the input
     * to a ClickCallback.
     */
    private final UnitValue renderTaggedButton(ShadowPainterFactory receiver, Composer $composer, int $changed) {
        AuthSession session = (AuthSession) captured1;
        String tag = (String) captured2;
        String label = (String) captured3;
        receiver.getClass();
        if (!$composer.shouldExecute($changed & 1, ($changed & 0x11) != 16)) {
            $composer.skipToGroupEnd();
            return UnitValue.INSTANCE;
        }
        // Uses the remembered-value pattern: the cached object is rebuilt when its key changed or
        // when the slot still holds ValueHolder.DEFAULT_ON, meaning nothing has been stored yet.
        // Otherwise the same instance is reused, so the button gets the same callback on every
        // pass.
        boolean sessionChanged = $composer.changedInstance(session);
        Object onClick = $composer.rememberedValue();
        if (sessionChanged || onClick == ValueHolder.DEFAULT_ON) {
            onClick = new SignOutAction(session, 0);
            $composer.updateRememberedValue(onClick);
        }
        Supplier2 action = (Supplier2) onClick;
        Modifier taggedModifier = androidx.compose.ui.platform.a.a(androidx.compose.foundation.layout.d.i(BaseModifier.INSTANCE, 48.0f, 0.0f, 2), tag);
        // This second remembered slot is read after the click handler's slot. Slots are matched by
        // order, so swapping these blocks or making one of them conditional would give each block
        // the other's cached object.
        boolean labelChanged = $composer.changed(label);
        Object semantics = $composer.rememberedValue();
        if (labelChanged || semantics == ValueHolder.DEFAULT_ON) {
            semantics = new ClickCallback(label, 7);
            $composer.updateRememberedValue(semantics);
        }
        // The cached semantics object is applied to the tagged modifier through
        // Clickable.clickableModifier. The label is drawn through PlainTextContent.
        ColorUtils.button(action, Clickable.clickableModifier(taggedModifier, false, (Transform) semantics), false, null, null, null, Assertions2.composable(-1033373446, new PlainTextContent(label, 0), $composer), $composer, 805306368, 508);
        return UnitValue.INSTANCE;
    }

    /**
     * Shows the chat input for the current chat log and the captured text. The parameter named
     * streamingMessage is only the receiver scope and is only null-checked.
     */
    private final UnitValue renderChatInput(ColumnScopeHolder streamingMessage, Composer $composer, int $changed) {
        String text = (String) captured1;
        ObservableState chatState = (MutableState) captured2;
        MutableState targetState = (MutableState) captured3;
        streamingMessage.getClass();
        if (!$composer.shouldExecute($changed & 1, ($changed & 0x11) != 16)) {
            $composer.skipToGroupEnd();
            return UnitValue.INSTANCE;
        }
        // Casts the chat state's current value to the compute screen's ChatState (AccountPanelBuilder
        // hands it in). A value of another type throws ClassCastException.
        ChatState log = (ChatState) chatState.getValue();
        // No key is checked here, so the StateSetter is built once on the first pass, bound to the
        // targetState captured then, and reused on every later pass.
        Object setter = $composer.rememberedValue();
        if (setter == ValueHolder.DEFAULT_ON) {
            setter = new StateSetter(targetState, 10);
            $composer.updateRememberedValue(setter);
        }
        AccountTiles.renderChatInput(log, text, (Supplier2) setter, $composer, 384);
        return UnitValue.INSTANCE;
    }

    /**
     * Draws an input row: a fixed icon, then a weighted box holding the hint and the receiver's
     * own content. Whether the receiver instance changed is folded into $dirty, so the skip
     * decision also depends on the scope.
     */
    private final UnitValue renderFieldRow(Function2 receiver, Composer $composer, int $changed) {
        ThemeColors theme = (ThemeColors) captured3;
        String value = (String) captured1;
        String hint = (String) captured2;
        receiver.getClass();
        // Asks the composer about the receiver only when the caller's $changed carries no answer
        // for it yet, and ORs the answer into $dirty.
        int $dirty = ($changed & 6) == 0 ? $changed | ($composer.changedInstance(receiver) ? 4 : 2) : $changed;
        if (!$composer.shouldExecute($dirty & 1, ($dirty & 0x13) != 18)) {
            $composer.skipToGroupEnd();
            return UnitValue.INSTANCE;
        }
        Modifier rowModifier = androidx.compose.foundation.layout.c.m(androidx.compose.foundation.layout.d.i(BaseModifier.INSTANCE, 48.0f, 0.0f, 2), 14.0f, 0.0f, 0.0f, 0.0f, 14);
        AlignmentHorizontal verticalAlignment = Alignment.START;
        // The row policy comes from the cache, keyed by a rounded shape of 10 and Alignment.START,
        // the same pattern as the cloud option row.
        BoxMeasurePolicy rowPolicy = ComposeCache.rememberCache(new RoundedCornerShape(10.0f, new CornerSize(1, (byte) 0)), verticalAlignment, $composer, 54);
        int hash = Long.hashCode($composer.compoundKeyHash);
        ComposeContext compositionContext = $composer.currentCompositionContext();
        Modifier materialized = ComposeUi.materialize($composer, rowModifier);
        ComposeNodesHolder.nodeConstructor.getClass();
        ComposeApplier applier = ComposeNodeDefaults.APPLIER;
        // Opens the row node. It is created on insert and reused afterwards, and the second
        // endGroup(true) at the end of the body closes it.
        $composer.startReusableNode();
        if ($composer.inserting) {
            $composer.createNode(applier);
        } else {
            $composer.useNode();
        }
        NodeSetter setMeasurePolicy = ComposeNodeDefaults.SET_MEASURE_POLICY;
        ComposeHelper.setNode(rowPolicy, $composer, setMeasurePolicy);
        NodeSetter setLocalMap = ComposeNodeDefaults.SET_LOCAL_MAP;
        ComposeHelper.setNode(compositionContext, $composer, setLocalMap);
        NodeSetter setCompoundKey = ComposeNodeDefaults.SET_COMPOUND_KEY;
        // Writes the compound key only while inserting or when the remembered value differs from
        // hash.
        if ($composer.inserting || !Equality.equal($composer.rememberedValue(), hash)) {
            ComposerUtil.updateCompoundKey(hash, $composer, hash, setCompoundKey);
        }
        NodeSetter setModifier = ComposeNodeDefaults.SET_MODIFIER;
        ComposeHelper.setNode(materialized, $composer, setModifier);
        Icon3 icon3 = Icons.HOME;
        ImageVector icon = (ImageVector) Icons.FIELD_ICON_STATE.getValue();
        long textSecondary = theme.textSecondary;
        Icon2.icon(icon, null, androidx.compose.foundation.layout.d.m(BaseModifier.INSTANCE, 18.0f), textSecondary, $composer, 432, 0);
        // Weight 1 with fill set gives the box all the width the icon leaves free.
        LayoutWeightElement element = new LayoutWeightElement(1.0f, true);
        MeasurePolicy boxPolicy = ComposeSupport.getStyleFor(Alignment.CENTER_VERTICAL, false);
        int boxHash = Long.hashCode($composer.compoundKeyHash);
        ComposeContext boxContext = $composer.currentCompositionContext();
        Modifier boxMaterialized = ComposeUi.materialize($composer, element);
        // Opens the box node inside the row. The hint and the receiver's content become its
        // children.
        $composer.startReusableNode();
        if ($composer.inserting) {
            $composer.createNode(applier);
        } else {
            $composer.useNode();
        }
        ComposeHelper.setNode(boxPolicy, $composer, setMeasurePolicy);
        ComposeHelper.setNode(boxContext, $composer, setLocalMap);
        if ($composer.inserting || !Equality.equal($composer.rememberedValue(), boxHash)) {
            ComposerUtil.updateCompoundKey(boxHash, $composer, boxHash, setCompoundKey);
        }
        ComposeHelper.setNode(boxMaterialized, $composer, setModifier);
        // The hint is shown only while the field is empty.
        if (value.length() == 0) {
            $composer.startReplaceableGroup(-1767535141);
            TextStyle captionStyle = ((AppTheme) $composer.consume(StateFlowSelectorsKt.stateKey)).captionStyle;
            // The hint is drawn in textSecondary with captionStyle. value must not be null,
            // because length() on null throws.
            TextFieldInternals.BasicField(hint, null, theme.textSecondary, 0L, null, null, 0L, null, 0L, 2, false, 1, 0, captionStyle, $composer, 0, 3120, 55290);
            $composer.endGroup(false);
        } else {
            $composer.startReplaceableGroup(-1767350784);
            $composer.endGroup(false);
        }
        // Draws the caller's content after the branch, so it appears whether or not the hint is
        // shown. It gets the receiver's part of $dirty.
        receiver.invoke($composer, $dirty & 14);
        // The first endGroup(true) closes the box and the second closes the row. There must be
        // exactly one for each node opened above.
        $composer.endGroup(true);
        $composer.endGroup(true);
        return UnitValue.INSTANCE;
    }

    /**
     * Draws a padded box that shows the placeholder while textState holds an empty string,
     * followed by the receiver's content. Unlike renderFieldRow, the emptiness test reads the
     * mutable state on every pass instead of a captured string.
     */
    private final UnitValue renderPlaceholderBox(Function2 receiver, Composer $composer, int $changed) {
        ThemeColors theme = (ThemeColors) captured3;
        String placeholder = (String) captured1;
        ObservableState textState = (MutableState) captured2;
        receiver.getClass();
        int $dirty = $changed;
        // Folds the receiver's change status into $dirty, the same way as in renderFieldRow.
        if (($changed & 6) == 0) {
            $dirty |= $composer.changedInstance(receiver) ? 4 : 2;
        }
        if (!$composer.shouldExecute($dirty & 1, ($dirty & 19) != 18)) {
            $composer.skipToGroupEnd();
            return UnitValue.INSTANCE;
        }
        Modifier boxModifier = androidx.compose.foundation.layout.c.j(BaseModifier.INSTANCE, 7.0f, 9.0f);
        MeasurePolicy boxPolicy = ComposeSupport.getStyleFor(Alignment.CENTER_VERTICAL, false);
        int hash = Long.hashCode($composer.compoundKeyHash);
        ComposeContext compositionContext = $composer.currentCompositionContext();
        Modifier materialized = ComposeUi.materialize($composer, boxModifier);
        ComposeNodesHolder.nodeConstructor.getClass();
        ComposeApplier applier = ComposeNodeDefaults.APPLIER;
        $composer.startReusableNode();
        if ($composer.inserting) {
            $composer.createNode(applier);
        } else {
            $composer.useNode();
        }
        ComposeHelper.setNode(boxPolicy, $composer, ComposeNodeDefaults.SET_MEASURE_POLICY);
        ComposeHelper.setNode(compositionContext, $composer, ComposeNodeDefaults.SET_LOCAL_MAP);
        NodeSetter setter = ComposeNodeDefaults.SET_COMPOUND_KEY;
        if ($composer.inserting || !Equality.equal($composer.rememberedValue(), hash)) {
            ComposerUtil.updateCompoundKey(hash, $composer, hash, setter);
        }
        ComposeHelper.setNode(materialized, $composer, ComposeNodeDefaults.SET_MODIFIER);
        // With "" in the state the placeholder is drawn, and with "a" only the empty group is
        // emitted. A null value throws NullPointerException.
        if (((String) textState.getValue()).length() == 0) {
            $composer.startReplaceableGroup(-1877593223);
            TextStyle labelStyle = ((AppTheme) $composer.consume(StateFlowSelectorsKt.stateKey)).labelStyle;
            TextFieldInternals.BasicField(placeholder, null, theme.textSecondary, 0L, null, null, 0L, null, 0L, 2, false, 1, 0, labelStyle, $composer, 0, 3120, 55290);
            $composer.endGroup(false);
        } else {
            $composer.startReplaceableGroup(-1877394203);
            $composer.endGroup(false);
        }
        receiver.invoke($composer, $dirty & 14);
        // Only one node was opened here, so a single endGroup(true) balances it.
        $composer.endGroup(true);
        return UnitValue.INSTANCE;
    }

    /**
     * Draws a row with a loading indicator and a title naming the target device and entry. Either
     * of them may be null.
     */
    private final UnitValue renderTargetRow(DefaultHolder receiver, Composer $composer, int $changed) {
        DeviceInfo device = (DeviceInfo) captured1;
        Entry entry = (Entry) captured2;
        ThemeColors theme = (ThemeColors) captured3;
        receiver.getClass();
        if (!$composer.shouldExecute($changed & 1, ($changed & 0x11) != 16)) {
            $composer.skipToGroupEnd();
            return UnitValue.INSTANCE;
        }
        Modifier rowModifier = androidx.compose.foundation.layout.c.i(BaseModifier.INSTANCE, 14.0f);
        AlignmentHorizontal verticalAlignment = Alignment.START;
        BoxMeasurePolicy rowPolicy = ComposeCache.rememberCache(new RoundedCornerShape(12.0f, new CornerSize(1, (byte) 0)), verticalAlignment, $composer, 54);
        int hash = Long.hashCode($composer.compoundKeyHash);
        ComposeContext compositionContext = $composer.currentCompositionContext();
        Modifier materialized = ComposeUi.materialize($composer, rowModifier);
        ComposeNodesHolder.nodeConstructor.getClass();
        ComposeApplier applier = ComposeNodeDefaults.APPLIER;
        $composer.startReusableNode();
        if ($composer.inserting) {
            $composer.createNode(applier);
        } else {
            $composer.useNode();
        }
        ComposeHelper.setNode(rowPolicy, $composer, ComposeNodeDefaults.SET_MEASURE_POLICY);
        ComposeHelper.setNode(compositionContext, $composer, ComposeNodeDefaults.SET_LOCAL_MAP);
        NodeSetter setCompoundKey = ComposeNodeDefaults.SET_COMPOUND_KEY;
        if ($composer.inserting || !Equality.equal($composer.rememberedValue(), hash)) {
            ComposerUtil.updateCompoundKey(hash, $composer, hash, setCompoundKey);
        }
        ComposeHelper.setNode(materialized, $composer, ComposeNodeDefaults.SET_MODIFIER);
        AppComponents.LoadingIndicator(null, $composer, 0, 1);
        // A null device or entry is shown as "—". For example, a device named Laptop with a null
        // entry formats newtask_target with ("Laptop", "—").
        String target = ChatUtils.getFormattedString(R.string.newtask_target, new Object[]{device != null ? device.name : "—", entry != null ? entry.name : "—"}, $composer);
        TextStyle titleStyle = ((AppTheme) $composer.consume(StateFlowSelectorsKt.stateKey)).titleStyle;
        long textPrimary = theme.textPrimary;
        // The title text is tagged "newtask.target" through the modifier passed in.
        TextFieldInternals.BasicField(target, androidx.compose.ui.platform.a.a(BaseModifier.INSTANCE, "newtask.target"), textPrimary, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, titleStyle, $composer, 48, 0, 65528);
        // Closes the row node opened above.
        $composer.endGroup(true);
        return UnitValue.INSTANCE;
    }

    /**
     * Hands the captured Key2 request, CommandManager and Boundary to RequestRows.renderRequestRow,
     * always with false as the flag that the prompt row computes.
     */
    private final UnitValue renderKeyRequestRow(ColumnScopeHolder receiver, Composer $composer, int $changed) {
        CommandManager commandManager = (CommandManager) captured2;
        Key2 key = (Key2) captured1;
        Boundary boundary = (Boundary) captured3;
        receiver.getClass();
        if (!$composer.shouldExecute($changed & 1, ($changed & 0x11) != 16)) {
            $composer.skipToGroupEnd();
            return UnitValue.INSTANCE;
        }
        Set attachmentErrors = CommandManager.attachmentErrors;
        RequestRows.renderRequestRow(commandManager, key, boundary, null, false, null, $composer, 8, 56);
        return UnitValue.INSTANCE;
    }

    /**
     * Draws the same request row for a PromptKey.
     */
    private final UnitValue renderPromptRequestRow(ColumnScopeHolder receiver, Composer $composer, int $changed) {
        CommandManager commandManager = (CommandManager) captured2;
        PromptKey promptKey = (PromptKey) captured1;
        Boundary boundary = (Boundary) captured3;
        receiver.getClass();
        if (!$composer.shouldExecute($changed & 1, ($changed & 0x11) != 16)) {
            $composer.skipToGroupEnd();
            return UnitValue.INSTANCE;
        }
        // The flag is true whenever commandManager.staleReason(promptKey) returns anything other
        // than null.
        boolean stale = commandManager.staleReason(promptKey) != null;
        Set attachmentErrors = CommandManager.attachmentErrors;
        RequestRows.renderRequestRow(commandManager, promptKey, boundary, null, stale, null, $composer, 72, 40);
        return UnitValue.INSTANCE;
    }

    /**
     * Emits one toggle per persona, skipping the one whose id equals hiddenId. A toggle is marked
     * selected when its persona's id equals selectedId.
     */
    private final UnitValue renderPersonaChips(ListScope receiver, Composer $composer, int $changed) {
        ArrayList personas = (ArrayList) captured1;
        ObservableState hiddenId = (MutableState) captured2;
        ObservableState selectedId = (MutableState) captured3;
        receiver.getClass();
        if (!$composer.shouldExecute($changed & 1, ($changed & 0x11) != 16)) {
            $composer.skipToGroupEnd();
            return UnitValue.INSTANCE;
        }
        // Filters into a new list on every pass, so personas itself is never changed. For example,
        // ids a, b, c with hidden id b give toggles for a and c. If hiddenId holds null, equals
        // returns false for every persona and all are shown; a persona with a null id throws
        // NullPointerException.
        ArrayList visible = new ArrayList<>();
        int size = personas.size();
        int i = 0;
        while (i < size) {
            Object item = personas.get(i);
            i++;
            if (!((BotPersona) item).id.equals((String) hiddenId.getValue())) {
                visible.add(item);
            }
        }
        int visibleSize = visible.size();
        int j = 0;
        while (j < visibleSize) {
            Object item = visible.get(j);
            j++;
            BotPersona persona = (BotPersona) item;
            // selected is recomputed on each pass from selectedId's current value. If two personas
            // share an id, both show as selected.
            boolean selected = persona.id.equals((String) selectedId.getValue());
            // Each toggle has its own remembered slot, matched by its position in the loop. When
            // the visible list changes, a toggle can find another persona's cached StoreAction,
            // and the changedInstance check is what replaces it.
            boolean personaChanged = $composer.changedInstance(persona);
            Object onSelect = $composer.rememberedValue();
            if (personaChanged || onSelect == ValueHolder.DEFAULT_ON) {
                onSelect = new StoreAction(17, persona, selectedId);
                $composer.updateRememberedValue(onSelect);
            }
            // The toggle label comes from a ScaffoldLambda built over the persona.
            ToggleSwitch.toggle(selected, (Supplier2) onSelect, Assertions2.composable(-879609150, new ScaffoldLambda(persona, 0), $composer), null, false, null, null, null, null, $composer, 384, 4088);
        }
        return UnitValue.INSTANCE;
    }

    /**
     * Maps the store error to a message and shows it in an ERROR chip. A retry button is added
     * only when the activity state holds a retry handle. For example, ordinal 6 shows
     * personal_full and ordinal 3 shows personal_stale.
     */
    private final UnitValue renderStoreError(ColumnScopeHolder receiver, Composer $composer, int $changed) {
        StoreError error = (StoreError) captured1;
        ObservableState activityState = (MutableState) captured2;
        SearchStore searchStore = (SearchStore) captured3;
        receiver.getClass();
        if (!$composer.shouldExecute($changed & 1, ($changed & 0x11) != 16)) {
            $composer.skipToGroupEnd();
            return UnitValue.INSTANCE;
        }
        // Null-checks error before ordinal() is read.
        error.getClass();
        int message;
        // The mapping is by ordinal: 0 is invalid, 1 to 4 are stale, 5 and 7 are storage, and 6 is
        // full. Reordering the StoreError constants changes which message each error gets.
        switch (error.ordinal()) {
            case 0:
                message = R.string.personal_invalid;
                break;
            case 1:
            case 2:
            case 3:
            case 4:
                message = R.string.personal_stale;
                break;
            case 5:
            case 7:
                message = R.string.personal_storage;
                break;
            case 6:
                message = R.string.personal_full;
                break;
            // Any other ordinal reaches WhenErrors.noBranchMatched(). If that call returns, this
            // body returns null, which invoke passes on for index 11.
            default:
                WhenErrors.noBranchMatched();
                return null;
        }
        AppComponents.StatusChip(ChatUtils.getStringResource(message, $composer), Severity.ERROR, null, null, null, $composer, 48, 28);
        Handle retry = ((TeamActivityState) activityState.getValue()).retry;
        // Both branches open a group with a different key and share the single endGroup below.
        // This lets the button come and go without shifting later slots.
        if (retry == null) {
            $composer.startReplaceableGroup(1193774189);
        } else {
            $composer.startReplaceableGroup(1193774190);
            // The button is enabled only while the activity state is not busy. The state value is
            // read again here rather than reused from above.
            boolean enabled = !((TeamActivityState) activityState.getValue()).busy;
            // The non-short-circuit | makes both changedInstance checks run on every pass, even
            // when the first one already reports a change.
            boolean keysChanged = $composer.changedInstance(searchStore) | $composer.changedInstance(retry);
            Object onRetry = $composer.rememberedValue();
            if (keysChanged || onRetry == ValueHolder.DEFAULT_ON) {
                onRetry = new StoreAction(24, searchStore, retry);
                $composer.updateRememberedValue(onRetry);
            }
            // The cached StoreAction over the search store and the retry handle is the button's
            // action.
            AppSupport.renderActionButton(R.string.personal_retry, 0, 4, null, $composer, (Supplier2) onRetry, enabled);
        }
        $composer.endGroup(false);
        return UnitValue.INSTANCE;
    }

    /**
     * Shows a line naming the direct manager and a report button whose action is a StoreAction
     * over the search store and the report target. manager must not be null, since its name is
     * read for both the text and the button.
     */
    private final UnitValue renderManagerReport(ColumnScopeHolder receiver, Composer $composer, int $changed) {
        TeamMember manager = (TeamMember) captured1;
        SearchStore searchStore = (SearchStore) captured2;
        String reportTarget = (String) captured3;
        receiver.getClass();
        if (!$composer.shouldExecute($changed & 1, ($changed & 0x11) != 16)) {
            $composer.skipToGroupEnd();
            return UnitValue.INSTANCE;
        }
        TextFieldInternals.BasicField(ChatUtils.getFormattedString(R.string.team_direct_manager, new Object[]{manager.name}, $composer), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, $composer, 0, 0, 131070);
        String managerName = manager.name;
        // The callback is rebuilt when the store instance or the target string changes. The |
        // makes both checks run.
        boolean keysChanged = $composer.changedInstance(searchStore) | $composer.changed(reportTarget);
        Object onReport = $composer.rememberedValue();
        if (keysChanged || onReport == ValueHolder.DEFAULT_ON) {
            onReport = new StoreAction(25, searchStore, reportTarget);
            $composer.updateRememberedValue(onReport);
        }
        // managerName is passed as an extra argument, and the final argument is the literal false.
        AppSupport.renderActionButton(R.string.team_manager_report, 0, 2, managerName, $composer, (Supplier2) onReport, false);
        return UnitValue.INSTANCE;
    }

    /**
     * Lists knowledge documents as cards. Each card has a divider before it (except the first), a
     * header row with title and age, the subtitle, and a right-aligned cite button that runs a
     * CiteAction over pick and the document.
     */
    private final UnitValue renderKnowledgeDocs(DefaultHolder receiver, Composer $composer, int $changed) {
        ArrayList knowledge = (ArrayList) captured1;
        ThemeColors theme = (ThemeColors) captured3;
        Transform pick = (Transform) captured2;
        receiver.getClass();
        if (!$composer.shouldExecute($changed & 1, ($changed & 0x11) != 16)) {
            $composer.skipToGroupEnd();
            return UnitValue.INSTANCE;
        }
        int size = knowledge.size();
        int i = 0;
        int position = 0;
        // position counts the documents emitted so far, and next is one higher. position can only
        // drop below zero through int overflow, which goes to Equality.throwCountOverflow before
        // anything is drawn for that item.
        while (i < size) {
            Object item = knowledge.get(i);
            i++;
            int next = position + 1;
            if (position < 0) {
                Equality.throwCountOverflow();
                throw null;
            }
            Conversation doc = (Conversation) item;
            // Divider between documents, not before the first one.
            if (position > 0) {
                $composer.startReplaceableGroup(-1224463198);
                ColorUtils.divider(null, 0.0f, theme.dividerColor, $composer, 0, 3);
            } else {
                $composer.startReplaceableGroup(696392656);
            }
            // One endGroup closes whichever divider group was opened. The first card and the later
            // cards use different keys.
            $composer.endGroup(false);
            // Each card column is tagged "knowledge.doc." plus the document id. A null id throws
            // NullPointerException from concat.
            Modifier columnModifier = androidx.compose.ui.platform.a.a(androidx.compose.foundation.layout.c.i(androidx.compose.foundation.layout.d.e(BaseModifier.INSTANCE, 1.0f), 14.0f), "knowledge.doc.".concat(doc.id));
            ColumnPolicy columnPolicy = BoxMeasurePolicyFactory.create(new RoundedCornerShape(6.0f, new CornerSize(1, (byte) 0)), Alignment.CENTER_HORIZONTAL, $composer, 6);
            int hash = Long.hashCode($composer.compoundKeyHash);
            ComposeContext compositionContext = $composer.currentCompositionContext();
            Modifier materialized = ComposeUi.materialize($composer, columnModifier);
            ComposeNodesHolder.nodeConstructor.getClass();
            ComposeApplier applier = ComposeNodeDefaults.APPLIER;
            // Opens the card's column node. The last endGroup(true) of this iteration closes it.
            $composer.startReusableNode();
            if ($composer.inserting) {
                $composer.createNode(applier);
            } else {
                $composer.useNode();
            }
            NodeSetter setMeasurePolicy = ComposeNodeDefaults.SET_MEASURE_POLICY;
            ComposeHelper.setNode(columnPolicy, $composer, setMeasurePolicy);
            NodeSetter setLocalMap = ComposeNodeDefaults.SET_LOCAL_MAP;
            ComposeHelper.setNode(compositionContext, $composer, setLocalMap);
            NodeSetter setCompoundKey = ComposeNodeDefaults.SET_COMPOUND_KEY;
            if ($composer.inserting || !Equality.equal($composer.rememberedValue(), hash)) {
                ComposerUtil.updateCompoundKey(hash, $composer, hash, setCompoundKey);
            }
            NodeSetter setModifier = ComposeNodeDefaults.SET_MODIFIER;
            ComposeHelper.setNode(materialized, $composer, setModifier);
            Modifier headerModifier = androidx.compose.foundation.layout.d.e(BaseModifier.INSTANCE, 1.0f);
            // The header row uses SPACE_BETWEEN, so the title and the age text sit at opposite
            // ends.
            BoxMeasurePolicy headerPolicy = ComposeCache.rememberCache(Alignment2.SPACE_BETWEEN, Alignment.START, $composer, 54);
            int headerHash = Long.hashCode($composer.compoundKeyHash);
            ComposeContext headerContext = $composer.currentCompositionContext();
            Modifier headerMaterialized = ComposeUi.materialize($composer, headerModifier);
            // Opens the header row inside the card. The endGroup(true) after the age text closes
            // it.
            $composer.startReusableNode();
            if ($composer.inserting) {
                $composer.createNode(applier);
            } else {
                $composer.useNode();
            }
            ComposeHelper.setNode(headerPolicy, $composer, setMeasurePolicy);
            ComposeHelper.setNode(headerContext, $composer, setLocalMap);
            if ($composer.inserting || !Equality.equal($composer.rememberedValue(), headerHash)) {
                ComposerUtil.updateCompoundKey(headerHash, $composer, headerHash, setCompoundKey);
            }
            ComposeHelper.setNode(headerMaterialized, $composer, setModifier);
            String title = doc.title;
            CompositionKey themeKey = StateFlowSelectorsKt.stateKey;
            TextStyle titleStyle = TextStyle.copy(((AppTheme) $composer.consume(themeKey)).titleStyle, 0L, 0L, DispatcherMode.DEFAULT, null, 0L, 0L, null, null, 16777211);
            long textPrimary = theme.textPrimary;
            // The title carries a weight of 1 with fill, so it takes the header's free width and
            // long titles press against the age text instead of pushing it out.
            TextFieldInternals.BasicField(title, new LayoutWeightElement(1.0f, true), textPrimary, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, titleStyle, $composer, 0, 0, 65528);
            // This replaceable group wraps only the blank check and the string lookup. When
            // EncodingUtil.isBlank reports the age as blank, the age_just_now string is used;
            // otherwise doc.age is shown as it is.
            $composer.startReplaceableGroup(1316348393);
            String age = doc.age;
            if (EncodingUtil.isBlank(age)) {
                age = ChatUtils.getStringResource(R.string.age_just_now, $composer);
            }
            $composer.endGroup(false);
            TextStyle footerStyle = ((AppTheme) $composer.consume(themeKey)).footerStyle;
            TextFieldInternals.BasicField(age, null, theme.textTertiary, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, footerStyle, $composer, 0, 0, 65530);
            // Closes the header row, so the subtitle below becomes a direct child of the card
            // column.
            $composer.endGroup(true);
            String subtitle = doc.subtitle;
            TextStyle subtitleStyle = ((AppTheme) $composer.consume(themeKey)).subtitleStyle;
            TextFieldInternals.BasicField(subtitle, null, theme.textSecondary, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, subtitleStyle, $composer, 0, 0, 65530);
            Modifier footerModifier = androidx.compose.foundation.layout.d.e(BaseModifier.INSTANCE, 1.0f);
            BoxMeasurePolicy footerPolicy = ComposeCache.rememberCache(Alignment2.END, Alignment.CENTER, $composer, 6);
            int footerHash = Long.hashCode($composer.compoundKeyHash);
            ComposeContext footerContext = $composer.currentCompositionContext();
            Modifier footerMaterialized = ComposeUi.materialize($composer, footerModifier);
            // Opens the footer row. It uses Alignment2.END, which places the cite button at the
            // row's end.
            $composer.startReusableNode();
            if ($composer.inserting) {
                $composer.createNode(applier);
            } else {
                $composer.useNode();
            }
            ComposeHelper.setNode(footerPolicy, $composer, setMeasurePolicy);
            ComposeHelper.setNode(footerContext, $composer, setLocalMap);
            if ($composer.inserting || !Equality.equal($composer.rememberedValue(), footerHash)) {
                ComposerUtil.updateCompoundKey(footerHash, $composer, footerHash, setCompoundKey);
            }
            ComposeHelper.setNode(footerMaterialized, $composer, setModifier);
            // The cite handler is keyed on pick and on the document instance. The | makes both
            // checks run on every pass.
            boolean cached = $composer.changed(pick) | $composer.changedInstance(doc);
            Object onCite = $composer.rememberedValue();
            if (cached || onCite == ValueHolder.DEFAULT_ON) {
                onCite = new CiteAction(4, pick, doc);
                $composer.updateRememberedValue(onCite);
            }
            // The cite button is tagged "knowledge.cite." plus the document id, and its content is
            // drawn by CiteContent with the theme.
            ColorUtils.button((Supplier2) onCite, androidx.compose.ui.platform.a.a(androidx.compose.foundation.layout.d.i(BaseModifier.INSTANCE, 48.0f, 0.0f, 2), "knowledge.cite.".concat(doc.id)), false, null, null, null, Assertions2.composable(57342724, new CiteContent(theme, 5), $composer), $composer, 805306368, 508);
            // The first endGroup(true) closes the footer row and the second closes the card
            // column. position advances only after both, so the next card gets its divider.
            $composer.endGroup(true);
            $composer.endGroup(true);
            position = next;
        }
        return UnitValue.INSTANCE;
    }

    /**
     * Shows proactive_monitor_running when botState's runningMonitorId equals this monitor's id,
     * and proactive_monitor_run_now otherwise. When botState is null, null is what gets compared
     * with monitor.id.
     */
    private final UnitValue renderMonitorLabel(ShadowPainterFactory receiver, Composer $composer, int $changed) {
        ProactiveBotState botState = (ProactiveBotState) captured1;
        BotMonitor monitor = (BotMonitor) captured2;
        ThemeColors theme = (ThemeColors) captured3;
        receiver.getClass();
        if (!$composer.shouldExecute($changed & 1, ($changed & 0x11) != 16)) {
            $composer.skipToGroupEnd();
            return UnitValue.INSTANCE;
        }
        String stringResource = ChatUtils.getStringResource(Equality.equal(botState != null ? botState.runningMonitorId : null, monitor.id) ? R.string.proactive_monitor_running : R.string.proactive_monitor_run_now, $composer);
        TextStyle badgeStyle = ((AppTheme) $composer.consume(StateFlowSelectorsKt.stateKey)).badgeStyle;
        // The label is drawn in textPrimary with the theme's badgeStyle read from the composition.
        TextFieldInternals.BasicField(stringResource, null, theme.textPrimary, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, badgeStyle, $composer, 0, 0, 65530);
        return UnitValue.INSTANCE;
    }
}
