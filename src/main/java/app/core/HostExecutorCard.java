/*
 * Draws a list of three full-width clickable rows, with a divider between each pair. Each row
 * holds a column with a title and a description, followed by a check icon when mode names that
 * row. invoke emits every layout node by hand in a fixed order. The order is: take the composite
 * key hash and locals, materialize the modifier, start the node, then set the measure policy,
 * locals, hash and modifier. The second and third rows build their click callbacks through
 * remembered values keyed on the fields they capture. A skipped pass emits nothing and leaves the
 * earlier output in place.
 */
package app.core;

import kotlin.Unit;

/**
 * A content function that takes scope, composer and changed flags. scope is never read.
 */
public final class HostExecutorCard implements ContentFunction {
    public final String botName;
    public final DeviceInfo botConfig;
    /**
     * Only captured by the third row's BotExecutorCallback, together with botConfig, botName,
     * selected and highlighted.
     */
    public final ContentFunction botContent;
    public final String executorId;
    public final ThemeColors palette;
    public final boolean selected;
    /**
     * Click action for the first row only. The other two rows get their callbacks from remembered
     * values.
     */
    public final Supplier2 onClick;
    /**
     * Only used with executorId to build the second row's ShellCallback.
     */
    public final Transform executor;
    /**
     * Passed into every row's a.d call, so it applies to all three rows at once.
     */
    public final boolean enabled;
    public final boolean highlighted;
    /**
     * Compared with the exact strings "torderel", "forge" and "bot" to choose the row that gets a
     * check. Any other string shows no check, and a null value throws at the first equals call.
     */
    public final String mode;

    /**
     * The parameters come in a different order from the fields, so calls must follow this
     * signature and not the field list.
     */
    public HostExecutorCard(boolean enabled, Supplier2 onClick, ThemeColors palette, Transform executor, String executorId, DeviceInfo botConfig, String botName, ContentFunction botContent, boolean selected, boolean highlighted, String mode) {
        this.enabled = enabled;
        this.onClick = onClick;
        this.palette = palette;
        this.executor = executor;
        this.executorId = executorId;
        this.botConfig = botConfig;
        this.botName = botName;
        this.botContent = botContent;
        this.selected = selected;
        this.highlighted = highlighted;
        this.mode = mode;
    }

    @Override // app.core.ContentFunction
    public final Object invoke(Object scope, Object composerObject, Object changedObject) {
        ComposerImpl composer = (ComposerImpl) composerObject;
        int intValue = ((Number) changedObject).intValue();
        // For example, changed = 16 gives 16 & 1 = 0 and 16 & 17 = 16, so the second argument is
        // false. changed = 0 gives 0 and 0, so it is true. When shouldExecute returns false, the
        // else branch skips the whole group.
        if (composer.shouldExecute(intValue & 1, (intValue & 17) != 16)) {
            Modifier2 companion = Modifier2.COMPANION;
            Modifier fullWidth = androidx.compose.foundation.layout.d.e(companion, 1.0f);
            boolean enabled = this.enabled;
            Supplier2 onClick = this.onClick;
            ThemeColors palette = this.palette;
            // The first row's modifier chain is fullWidth, then d.i with 54.0f, then a.d with
            // enabled and onClick, then c.j with 14.0f and 10.0f, then a.a with
            // "host.executor.torderel". The other two rows repeat this shape and change only the
            // callback and the string, so edits should keep all three in step.
            Modifier torderelModifier = androidx.compose.ui.platform.a.a(androidx.compose.foundation.layout.c.j(androidx.compose.foundation.a.d(androidx.compose.foundation.layout.d.i(fullWidth, 54.0f, 0.0f, 2), enabled, null, null, onClick, 14), 14.0f, 10.0f), "host.executor.torderel");
            AlignmentHorizontal rowAlignment = Alignment.CENTER_HORIZONTAL;
            RowArrangement rowArrangement = Alignment2.DEFAULT_ARRANGEMENT;
            // rowArrangement and rowAlignment are read once here and reused for the other two
            // rows.
            BoxMeasurePolicy torderelRowPolicy = ComposeCache.rememberCache(rowArrangement, rowAlignment, composer, 54);
            // The hash and locals are captured before startReusableNode, and they are written into
            // the node after it is created or reused.
            int torderelRowHash = Long.hashCode(composer.compositeKeyHash);
            ComposeContext torderelRowLocals = composer.currentContext();
            Modifier torderelRowModifier = ComposeUi.materialize(composer, torderelModifier);
            ComposeApplier constructor = ComposeNodeDefaults.CONSTRUCTOR_FACTORY;
            composer.startReusableNode();
            // A new node is created only while the composer is inserting. Otherwise the existing
            // node is reused. This node stays open until endGroup(true) after the check icon.
            if (composer.inserting) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            NodeSetter setMeasurePolicy = ComposeNodeDefaults.SET_MEASURE_POLICY;
            ComposeHelper.set(torderelRowPolicy, composer, setMeasurePolicy);
            NodeSetter setLocalMap = ComposeNodeDefaults.SET_LOCAL_MAP;
            ComposeHelper.set(torderelRowLocals, composer, setLocalMap);
            NodeSetter setCompositeKeyHash = ComposeNodeDefaults.SET_COMPOSITE_KEY_HASH;
            // The hash is written when a node is being inserted, or when the remembered value
            // differs from this pass's hash. An unchanged hash causes no write.
            if (composer.inserting || !Objects2.equals(composer.rememberedValue(), Integer.valueOf(torderelRowHash))) {
                ComposerUtil.updateSetHash(torderelRowHash, composer, torderelRowHash, setCompositeKeyHash);
            }
            NodeSetter setModifier = ComposeNodeDefaults.SET_MODIFIER;
            ComposeHelper.set(torderelRowModifier, composer, setModifier);
            Modifier torderelWeight = WeightModifierFactory.INSTANCE.createShadow(1.0f, true);
            RoundedCornerShape torderelSpacing = new RoundedCornerShape(2.0f, new CornerSize(1, (byte) 0));
            AlignmentVertical columnAlignment = Alignment.CENTER_VERTICAL;
            // This column policy is rebuilt on each pass from torderelSpacing and the vertical
            // alignment. It is not shared between rows.
            Column torderelColumnPolicy = BoxMeasurePolicyFactory.createColumnPolicy(torderelSpacing, columnAlignment, composer, 6);
            int torderelColumnHash = Long.hashCode(composer.compositeKeyHash);
            ComposeContext torderelColumnLocals = composer.currentContext();
            Modifier torderelColumnModifier = ComposeUi.materialize(composer, torderelWeight);
            // A second node nests inside the row node and holds the title and description.
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            ComposeHelper.set(torderelColumnPolicy, composer, setMeasurePolicy);
            ComposeHelper.set(torderelColumnLocals, composer, setLocalMap);
            if (composer.inserting || !Objects2.equals(composer.rememberedValue(), Integer.valueOf(torderelColumnHash))) {
                ComposerUtil.updateSetHash(torderelColumnHash, composer, torderelColumnHash, setCompositeKeyHash);
            }
            ComposeHelper.set(torderelColumnModifier, composer, setModifier);
            String appName = ChatUtils.getStringResource(com.torderel.app.R.string.app_name, composer);
            // Each text consumes StateFlowSelectorsKt.stateKey again and takes the AppTheme's
            // titleStyle or bodyStyle.
            TextStyle torderelTitleStyle = ((AppTheme) composer.consume(StateFlowSelectorsKt.stateKey)).titleStyle;
            long titleColor = palette.titleColor;
            TextFieldInternals.BasicField(appName, null, titleColor, 0, null, null, 0, null, 0, 0, false, 0, 0, torderelTitleStyle, composer, 0, 0, 65530);
            String torderelDescription = ChatUtils.getStringResource(com.torderel.app.R.string.host_executor_torderel_desc, composer);
            TextStyle torderelDescriptionStyle = ((AppTheme) composer.consume(StateFlowSelectorsKt.stateKey)).bodyStyle;
            TextFieldInternals.BasicField(torderelDescription, null, palette.descriptionColor, 0, null, null, 0, null, 0, 0, false, 0, 0, torderelDescriptionStyle, composer, 0, 0, 65530);
            // Closes the column node, so the check icon that follows becomes a sibling of the
            // column inside the row.
            composer.endGroup(true);
            String mode = this.mode;
            // Both branches open a replaceable group with its own key, and both close it, the
            // empty branch included. The group structure therefore stays balanced whichever way
            // mode goes.
            if (mode.equals("torderel")) {
                composer.startReplaceableGroup(1799143722);
                Icon3 torderelIcons = Icons.DEFAULT;
                ImageVector torderelCheck = Icons.createIcon();
                long torderelCheckColor = palette.checkColor;
                // A new icon comes from Icons.createIcon() on each pass. It is drawn at 18.0f
                // through d.m in the palette's checkColor.
                Icon2.Icon(torderelCheck, null, androidx.compose.foundation.layout.d.m(companion, 18.0f), torderelCheckColor, composer, 432, 0);
                composer.endGroup(false);
            } else {
                composer.startReplaceableGroup(1799246270);
                composer.endGroup(false);
            }
            // Closes the first row's node, and the divider that follows sits between the first and
            // second rows.
            composer.endGroup(true);
            Divider.draw(null, 0.0f, palette.dividerColor, composer, 0, 3);
            Modifier forgeFullWidth = androidx.compose.foundation.layout.d.e(companion, 1.0f);
            Transform executor = this.executor;
            boolean executorChanged = composer.changed(executor);
            String executorId = this.executorId;
            // The bitwise | makes both changed calls run on every pass, so each one is always
            // reached, even when the first already reports a change.
            boolean forgeChanged = executorChanged | composer.changed(executorId);
            Object forgeOnClick = composer.rememberedValue();
            // The stored callback is reused unless executor or executorId changed, or the slot
            // still holds ValueHolder.DEFAULT_ON. For example, the same executor and id across
            // passes keep the same ShellCallback instance.
            if (forgeChanged || forgeOnClick == ValueHolder.DEFAULT_ON) {
                forgeOnClick = new ShellCallback(2, executorId, executor);
                composer.updateRememberedValue(forgeOnClick);
            }
            // Same chain as the first row, but it is labelled "host.executor.forge" and uses the
            // remembered ShellCallback instead of the onClick field.
            Modifier forgeModifier = androidx.compose.ui.platform.a.a(androidx.compose.foundation.layout.c.j(androidx.compose.foundation.a.d(androidx.compose.foundation.layout.d.i(forgeFullWidth, 54.0f, 0.0f, 2), enabled, null, null, (Supplier2) forgeOnClick, 14), 14.0f, 10.0f), "host.executor.forge");
            BoxMeasurePolicy forgeRowPolicy = ComposeCache.rememberCache(rowArrangement, rowAlignment, composer, 54);
            int forgeRowHash = Long.hashCode(composer.compositeKeyHash);
            ComposeContext forgeRowLocals = composer.currentContext();
            Modifier forgeRowModifier = ComposeUi.materialize(composer, forgeModifier);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            ComposeHelper.set(forgeRowPolicy, composer, setMeasurePolicy);
            ComposeHelper.set(forgeRowLocals, composer, setLocalMap);
            if (composer.inserting || !Objects2.equals(composer.rememberedValue(), Integer.valueOf(forgeRowHash))) {
                ComposerUtil.updateSetHash(forgeRowHash, composer, forgeRowHash, setCompositeKeyHash);
            }
            ComposeHelper.set(forgeRowModifier, composer, setModifier);
            Modifier forgeWeight = WeightModifierFactory.INSTANCE.createShadow(1.0f, true);
            RoundedCornerShape forgeSpacing = new RoundedCornerShape(2.0f, new CornerSize(1, (byte) 0));
            // Also reused by the third row's column policy.
            AlignmentVertical forgeColumnAlignment = Alignment.CENTER_VERTICAL;
            Column forgeColumnPolicy = BoxMeasurePolicyFactory.createColumnPolicy(forgeSpacing, forgeColumnAlignment, composer, 6);
            int forgeColumnHash = Long.hashCode(composer.compositeKeyHash);
            ComposeContext forgeColumnLocals = composer.currentContext();
            Modifier forgeColumnModifier = ComposeUi.materialize(composer, forgeWeight);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            ComposeHelper.set(forgeColumnPolicy, composer, setMeasurePolicy);
            ComposeHelper.set(forgeColumnLocals, composer, setLocalMap);
            if (composer.inserting || !Objects2.equals(composer.rememberedValue(), Integer.valueOf(forgeColumnHash))) {
                ComposerUtil.updateSetHash(forgeColumnHash, composer, forgeColumnHash, setCompositeKeyHash);
            }
            ComposeHelper.set(forgeColumnModifier, composer, setModifier);
            TextStyle forgeTitleStyle = ((AppTheme) composer.consume(StateFlowSelectorsKt.stateKey)).titleStyle;
            // The title is the literal "Forge" and not a string resource, and this call passes 6
            // where the other text calls pass 0.
            TextFieldInternals.BasicField("Forge", null, palette.titleColor, 0, null, null, 0, null, 0, 0, false, 0, 0, forgeTitleStyle, composer, 6, 0, 65530);
            String forgeDescription = ChatUtils.getStringResource(com.torderel.app.R.string.host_executor_forge_desc, composer);
            TextStyle forgeDescriptionStyle = ((AppTheme) composer.consume(StateFlowSelectorsKt.stateKey)).bodyStyle;
            TextFieldInternals.BasicField(forgeDescription, null, palette.descriptionColor, 0, null, null, 0, null, 0, 0, false, 0, 0, forgeDescriptionStyle, composer, 0, 0, 65530);
            // Closes the second row's column, and the row itself closes after its check group.
            composer.endGroup(true);
            // The check appears only when mode is exactly "forge". The group keys differ from the
            // first row's keys.
            if (mode.equals("forge")) {
                composer.startReplaceableGroup(687026259);
                Icon3 forgeIcons = Icons.DEFAULT;
                ImageVector forgeCheck = Icons.createIcon();
                Icon2.Icon(forgeCheck, null, androidx.compose.foundation.layout.d.m(companion, 18.0f), palette.checkColor, composer, 432, 0);
                composer.endGroup(false);
            } else {
                composer.startReplaceableGroup(687128807);
                composer.endGroup(false);
            }
            composer.endGroup(true);
            Divider.draw(null, 0.0f, palette.dividerColor, composer, 0, 3);
            Modifier botFullWidth = androidx.compose.foundation.layout.d.e(companion, 1.0f);
            DeviceInfo botConfig = this.botConfig;
            // botConfig is compared with changedInstance, while the other four inputs use changed.
            // All five are joined with | so every check runs.
            boolean configChanged = composer.changedInstance(botConfig);
            String botName = this.botName;
            boolean nameChanged = configChanged | composer.changed(botName);
            ContentFunction botContent = this.botContent;
            boolean contentChanged = nameChanged | composer.changed(botContent);
            boolean selected = this.selected;
            boolean selectedChanged = contentChanged | composer.changed(selected);
            boolean highlighted = this.highlighted;
            boolean botChanged = selectedChanged | composer.changed(highlighted);
            Object botOnClick = composer.rememberedValue();
            // A new BotExecutorCallback is built and stored when any of the five inputs changed,
            // or when the slot is still empty. Otherwise the earlier one is reused.
            if (botChanged || botOnClick == ValueHolder.DEFAULT_ON) {
                botOnClick = new BotExecutorCallback(botConfig, botContent, botName, selected, highlighted);
                composer.updateRememberedValue(botOnClick);
            }
            // Labelled "host.executor.bot", with the remembered BotExecutorCallback as the click
            // action.
            Modifier botModifier = androidx.compose.ui.platform.a.a(androidx.compose.foundation.layout.c.j(androidx.compose.foundation.a.d(androidx.compose.foundation.layout.d.i(botFullWidth, 54.0f, 0.0f, 2), enabled, null, null, (Supplier2) botOnClick, 14), 14.0f, 10.0f), "host.executor.bot");
            BoxMeasurePolicy botRowPolicy = ComposeCache.rememberCache(rowArrangement, rowAlignment, composer, 54);
            int botRowHash = Long.hashCode(composer.compositeKeyHash);
            ComposeContext botRowLocals = composer.currentContext();
            Modifier botRowModifier = ComposeUi.materialize(composer, botModifier);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            ComposeHelper.set(botRowPolicy, composer, setMeasurePolicy);
            ComposeHelper.set(botRowLocals, composer, setLocalMap);
            if (composer.inserting || !Objects2.equals(composer.rememberedValue(), Integer.valueOf(botRowHash))) {
                ComposerUtil.updateSetHash(botRowHash, composer, botRowHash, setCompositeKeyHash);
            }
            ComposeHelper.set(botRowModifier, composer, setModifier);
            Modifier botWeight = WeightModifierFactory.INSTANCE.createShadow(1.0f, true);
            RoundedCornerShape botSpacing = new RoundedCornerShape(2.0f, new CornerSize(1, (byte) 0));
            Column botColumnPolicy = BoxMeasurePolicyFactory.createColumnPolicy(botSpacing, forgeColumnAlignment, composer, 6);
            int botColumnHash = Long.hashCode(composer.compositeKeyHash);
            ComposeContext botColumnLocals = composer.currentContext();
            Modifier botColumnModifier = ComposeUi.materialize(composer, botWeight);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            ComposeHelper.set(botColumnPolicy, composer, setMeasurePolicy);
            ComposeHelper.set(botColumnLocals, composer, setLocalMap);
            if (composer.inserting || !Objects2.equals(composer.rememberedValue(), Integer.valueOf(botColumnHash))) {
                ComposerUtil.updateSetHash(botColumnHash, composer, botColumnHash, setCompositeKeyHash);
            }
            ComposeHelper.set(botColumnModifier, composer, setModifier);
            // The title and description both come from string resources, and they use the same
            // theme styles and palette colors as the other rows.
            String botTitle = ChatUtils.getStringResource(com.torderel.app.R.string.ai_bot_mode, composer);
            TextStyle botTitleStyle = ((AppTheme) composer.consume(StateFlowSelectorsKt.stateKey)).titleStyle;
            TextFieldInternals.BasicField(botTitle, null, palette.titleColor, 0, null, null, 0, null, 0, 0, false, 0, 0, botTitleStyle, composer, 0, 0, 65530);
            String botDescription = ChatUtils.getStringResource(com.torderel.app.R.string.host_executor_bot_desc, composer);
            TextStyle botDescriptionStyle = ((AppTheme) composer.consume(StateFlowSelectorsKt.stateKey)).bodyStyle;
            TextFieldInternals.BasicField(botDescription, null, palette.descriptionColor, 0, null, null, 0, null, 0, 0, false, 0, 0, botDescriptionStyle, composer, 0, 0, 65530);
            composer.endGroup(true);
            // The check appears only when mode is exactly "bot".
            if (mode.equals("bot")) {
                composer.startReplaceableGroup(998442130);
                Icon3 botIcons = Icons.DEFAULT;
                ImageVector botCheck = Icons.createIcon();
                long botCheckColor = palette.checkColor;
                Icon2.Icon(botCheck, null, androidx.compose.foundation.layout.d.m(companion, 18.0f), botCheckColor, composer, 432, 0);
                composer.endGroup(false);
            } else {
                composer.startReplaceableGroup(998544678);
                composer.endGroup(false);
            }
            // Closes the third row's node. No divider follows the last row.
            composer.endGroup(true);
        } else {
            // Nothing is emitted on this pass, so the previous output of all three rows is kept.
            composer.skipToGroupEnd();
        }
        // Returns Unit.INSTANCE on both branches.
        return Unit.INSTANCE;
    }
}
