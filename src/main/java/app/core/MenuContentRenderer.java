/*
 * Draws one of thirty small pieces of UI content, chosen by an index fixed at construction and
 * coloured from a ThemeColors palette. Each invoke call casts its untyped arguments to a
 * GroupComposer and an Integer of change flags, then asks shouldExecute whether to draw. It either
 * skips the group or emits text, an icon, a rounded chip surface or a divider node. Most branches
 * draw one string resource through TextFieldInternals.BasicField, and ComposeSupport.getStyleFor
 * supplies the layout policy for the divider node.
 */
package app.core;

import com.torderel.app.R;

/**
 * Instances never change: both fields are final and set only by the constructor, so a given
 * instance always draws the same branch.
 */
public final class MenuContentRenderer implements ContentFunction {

    /**
     * Values 0 to 28 pick their own branch. Any other value, including a negative one, falls to
     * the default branch.
     */
    public final int index;
    public final ThemeColors palette;

    /**
     * The arguments come palette first and index second, the reverse of the field order.
     */
    public MenuContentRenderer(ThemeColors palette, int i) {
        this.index = i;
        this.palette = palette;
    }

    @Override
    public final Object invoke(Object receiver, Object composerArg, Object changedArg) {
        // mod is the starting modifier in the branches that build one: 15, 18, 20, 23 to 25 and
        // 27.
        EmptyModifier mod = EmptyModifier.INSTANCE;
        UnitValue unit = UnitValue.INSTANCE;
        // Read into a local once. The field is final, so every branch sees the same palette.
        ThemeColors palette = this.palette;
        // index selects which piece of content this instance draws
        switch (this.index) {
            case 0:
                // getClass() only makes a null receiver throw NullPointerException; this branch
                // does not use the receiver otherwise.
                receiver.getClass();
                GroupComposer composer = (GroupComposer) composerArg;
                int changed = ((Integer) changedArg).intValue();
                // shouldExecute receives bit 0 of the flags and whether bits 0 and 4 together
                // differ from 16. For changedArg 16, (16 & 17) == 16 passes false; for 0 it passes
                // true. When shouldExecute returns false the group is skipped and nothing is
                // drawn.
                if (!composer.shouldExecute(changed & 1, (changed & 17) != 16)) {
                    composer.skipToGroupEnd();
                    return unit;
                } else {
                    // newtask_open in primaryText with a null style, so no theme style is read
                    // from the composer.
                    TextFieldInternals.BasicField(ChatUtils.getStringResource(R.string.newtask_open, composer), null, palette.primaryText, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131066);
                    return unit;
                }
            case 1:
                receiver.getClass();
                GroupComposer composer2 = (GroupComposer) composerArg;
                int changed2 = ((Integer) changedArg).intValue();
                if (!composer2.shouldExecute(changed2 & 1, (changed2 & 17) != 16)) {
                    composer2.skipToGroupEnd();
                    return unit;
                } else {
                    // action_refresh in primaryText. Case 8 draws exactly the same thing.
                    TextFieldInternals.BasicField(ChatUtils.getStringResource(R.string.action_refresh, composer2), null, palette.primaryText, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer2, 0, 0, 131066);
                    return unit;
                }
            case 2:
                receiver.getClass();
                GroupComposer composer3 = (GroupComposer) composerArg;
                int changed3 = ((Integer) changedArg).intValue();
                if (!composer3.shouldExecute(changed3 & 1, (changed3 & 17) != 16)) {
                    composer3.skipToGroupEnd();
                    return unit;
                } else {
                    // ai_voice_stop in primaryText, in the same call shape as case 0.
                    TextFieldInternals.BasicField(ChatUtils.getStringResource(R.string.ai_voice_stop, composer3), null, palette.primaryText, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer3, 0, 0, 131066);
                    return unit;
                }
            case 3:
                receiver.getClass();
                GroupComposer composer4 = (GroupComposer) composerArg;
                int changed4 = ((Integer) changedArg).intValue();
                if (!composer4.shouldExecute(changed4 & 1, (changed4 & 17) != 16)) {
                    composer4.skipToGroupEnd();
                    return unit;
                } else {
                    // ai_reload in primaryText, otherwise identical to case 0.
                    TextFieldInternals.BasicField(ChatUtils.getStringResource(R.string.ai_reload, composer4), null, palette.primaryText, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer4, 0, 0, 131066);
                    return unit;
                }
            case 4:
                receiver.getClass();
                GroupComposer composer5 = (GroupComposer) composerArg;
                int changed5 = ((Integer) changedArg).intValue();
                if (!composer5.shouldExecute(changed5 & 1, (changed5 & 17) != 16)) {
                    composer5.skipToGroupEnd();
                    return unit;
                } else {
                    // ai_thread_delete uses dangerColor instead of primaryText. The branches that
                    // draw in dangerColor are 4, 11, 12, 16, 17, 21 and 22.
                    TextFieldInternals.BasicField(ChatUtils.getStringResource(R.string.ai_thread_delete, composer5), null, palette.dangerColor, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer5, 0, 0, 131066);
                    return unit;
                }
            case 5:
                receiver.getClass();
                GroupComposer composer6 = (GroupComposer) composerArg;
                int changed6 = ((Integer) changedArg).intValue();
                if (!composer6.shouldExecute(changed6 & 1, (changed6 & 17) != 16)) {
                    composer6.skipToGroupEnd();
                    return unit;
                } else {
                    String strStringResource = ChatUtils.getStringResource(R.string.device_no_conversations, composer6);
                    // The theme is read through StateFlowSelectorsKt.stateKey and must be an
                    // AppTheme, or the cast throws ClassCastException. Its bodyStyle replaces the
                    // null style used in plain branches.
                    AppTheme appTheme = (AppTheme) composer6.consume(StateFlowSelectorsKt.stateKey);
                    TextStyleSpec textStyle = appTheme.bodyStyle;
                    // Calls that pass a non-null style but no modifier end with 65530 instead of
                    // 131066. Branches 15, 16 and 26 keep the same pairing.
                    TextFieldInternals.BasicField(strStringResource, null, palette.mutedColor, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, textStyle, composer6, 0, 0, 65530);
                    return unit;
                }
            case 6:
                receiver.getClass();
                GroupComposer composer7 = (GroupComposer) composerArg;
                int changed7 = ((Integer) changedArg).intValue();
                if (!composer7.shouldExecute(changed7 & 1, (changed7 & 17) != 16)) {
                    composer7.skipToGroupEnd();
                    return unit;
                } else {
                    // compute_strict_private_short in primaryText with no style.
                    TextFieldInternals.BasicField(ChatUtils.getStringResource(R.string.compute_strict_private_short, composer7), null, palette.primaryText, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer7, 0, 0, 131066);
                    return unit;
                }
            case 7:
                receiver.getClass();
                GroupComposer composer8 = (GroupComposer) composerArg;
                int changed8 = ((Integer) changedArg).intValue();
                if (!composer8.shouldExecute(changed8 & 1, (changed8 & 17) != 16)) {
                    composer8.skipToGroupEnd();
                    return unit;
                } else {
                    // assistant_desktop_open in primaryText with no style.
                    TextFieldInternals.BasicField(ChatUtils.getStringResource(R.string.assistant_desktop_open, composer8), null, palette.primaryText, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer8, 0, 0, 131066);
                    return unit;
                }
            case 8:
                receiver.getClass();
                GroupComposer composer9 = (GroupComposer) composerArg;
                int changed9 = ((Integer) changedArg).intValue();
                if (!composer9.shouldExecute(changed9 & 1, (changed9 & 17) != 16)) {
                    composer9.skipToGroupEnd();
                    return unit;
                } else {
                    // The same output as case 1: action_refresh in primaryText.
                    TextFieldInternals.BasicField(ChatUtils.getStringResource(R.string.action_refresh, composer9), null, palette.primaryText, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer9, 0, 0, 131066);
                    return unit;
                }
            case 9:
                receiver.getClass();
                GroupComposer composer10 = (GroupComposer) composerArg;
                int changed10 = ((Integer) changedArg).intValue();
                if (!composer10.shouldExecute(changed10 & 1, (changed10 & 17) != 16)) {
                    composer10.skipToGroupEnd();
                    return unit;
                } else {
                    // compute_retry in primaryText. Case 14 is identical.
                    TextFieldInternals.BasicField(ChatUtils.getStringResource(R.string.compute_retry, composer10), null, palette.primaryText, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer10, 0, 0, 131066);
                    return unit;
                }
            case 10:
                receiver.getClass();
                GroupComposer composer11 = (GroupComposer) composerArg;
                int changed11 = ((Integer) changedArg).intValue();
                if (!composer11.shouldExecute(changed11 & 1, (changed11 & 17) != 16)) {
                    composer11.skipToGroupEnd();
                    return unit;
                } else {
                    // ai_retry, a different resource from the compute_retry used in cases 9 and
                    // 14.
                    TextFieldInternals.BasicField(ChatUtils.getStringResource(R.string.ai_retry, composer11), null, palette.primaryText, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer11, 0, 0, 131066);
                    return unit;
                }
            case 11:
                receiver.getClass();
                GroupComposer composer12 = (GroupComposer) composerArg;
                int changed12 = ((Integer) changedArg).intValue();
                if (!composer12.shouldExecute(changed12 & 1, (changed12 & 17) != 16)) {
                    composer12.skipToGroupEnd();
                    return unit;
                } else {
                    // ai_sign_in_again in dangerColor.
                    TextFieldInternals.BasicField(ChatUtils.getStringResource(R.string.ai_sign_in_again, composer12), null, palette.dangerColor, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer12, 0, 0, 131066);
                    return unit;
                }
            case 12:
                receiver.getClass();
                GroupComposer composer13 = (GroupComposer) composerArg;
                int changed13 = ((Integer) changedArg).intValue();
                if (!composer13.shouldExecute(changed13 & 1, (changed13 & 17) != 16)) {
                    composer13.skipToGroupEnd();
                    return unit;
                } else {
                    // avatar_reset in dangerColor.
                    TextFieldInternals.BasicField(ChatUtils.getStringResource(R.string.avatar_reset, composer13), null, palette.dangerColor, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer13, 0, 0, 131066);
                    return unit;
                }
            case 13:
                // Only this branch casts the receiver to ChipScope and uses it beyond a null
                // check: the scope is both change-tracked and passed into the chip content.
                ChipScope chipScope = (ChipScope) receiver;
                GroupComposer composer14 = (GroupComposer) composerArg;
                int changed14 = ((Integer) changedArg).intValue();
                chipScope.getClass();
                // When bits 1 and 2 are both zero, the composer is asked whether chipScope
                // changed, adding 4 if it did and 2 if not. For changedArg 16 with an unchanged
                // scope the flags become 18, and (18 & 19) == 18 makes the second shouldExecute
                // argument false.
                if ((changed14 & 6) == 0) {
                    changed14 |= composer14.changed(chipScope) ? 4 : 2;
                }
                if (composer14.shouldExecute(changed14 & 1, (changed14 & 19) != 18)) {
                    // Draws a surface with 14.0f rounded corners, surfaceColor and accentColor,
                    // and a 1.0f stroke in borderColor. Its sixth argument is 2.0f unless
                    // palette.isDark is true, in which case it is 0.0f. The content is a
                    // composableLambda wrapping ChipContentLambda(7, chipScope, palette).
                    SurfaceBox.draw(null, CornerShapes.rounded(14.0f), palette.surfaceColor, palette.accentColor, 0.0f, !palette.isDark ? 2.0f : 0.0f, OrderUtils.createBorderStroke(1.0f, palette.borderColor), Assertions2.composableLambda(-922975234, new ChipContentLambda(7, chipScope, palette), composer14), composer14, 12582912, 17);
                    return unit;
                } else {
                    composer14.skipToGroupEnd();
                    return unit;
                }
            case 14:
                receiver.getClass();
                GroupComposer composer15 = (GroupComposer) composerArg;
                int changed15 = ((Integer) changedArg).intValue();
                if (!composer15.shouldExecute(changed15 & 1, (changed15 & 17) != 16)) {
                    composer15.skipToGroupEnd();
                    return unit;
                } else {
                    // compute_retry again, the same output as case 9.
                    TextFieldInternals.BasicField(ChatUtils.getStringResource(R.string.compute_retry, composer15), null, palette.primaryText, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer15, 0, 0, 131066);
                    return unit;
                }
            case 15:
                receiver.getClass();
                GroupComposer composer16 = (GroupComposer) composerArg;
                int changed16 = ((Integer) changedArg).intValue();
                if (!composer16.shouldExecute(changed16 & 1, (changed16 & 17) != 16)) {
                    composer16.skipToGroupEnd();
                    return unit;
                } else {
                    // Emits three children in order: an icon from AppIcons.Default cast to
                    // VectorIcon, then TaskRequestUtils.renderPlaceholder, then the
                    // compute_copy_ssh text. The icon and the text both use accentColor.
                    VectorIcon icon = (VectorIcon) AppIcons.Default.getValue();
                    Modifier2 modifierM = androidx.compose.foundation.layout.d.m(mod, 14.0f);
                    long j = palette.accentColor;
                    Icon2.draw(icon, null, modifierM, j, composer16, 432, 0);
                    TaskRequestUtils.renderPlaceholder(composer16, androidx.compose.foundation.layout.d.q(mod, 5.0f));
                    String strStringResource2 = ChatUtils.getStringResource(R.string.compute_copy_ssh, composer16);
                    AppTheme appTheme2 = (AppTheme) composer16.consume(StateFlowSelectorsKt.stateKey);
                    // Uses captionStyle from the theme, as case 16 does.
                    TextStyleSpec textStyle2 = appTheme2.captionStyle;
                    TextFieldInternals.BasicField(strStringResource2, null, palette.accentColor, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, textStyle2, composer16, 0, 0, 65530);
                    return unit;
                }
            case 16:
                receiver.getClass();
                GroupComposer composer17 = (GroupComposer) composerArg;
                int changed17 = ((Integer) changedArg).intValue();
                if (!composer17.shouldExecute(changed17 & 1, (changed17 & 17) != 16)) {
                    composer17.skipToGroupEnd();
                    return unit;
                } else {
                    // compute_action_release in dangerColor with captionStyle.
                    String strStringResource3 = ChatUtils.getStringResource(R.string.compute_action_release, composer17);
                    AppTheme appTheme3 = (AppTheme) composer17.consume(StateFlowSelectorsKt.stateKey);
                    TextStyleSpec textStyle3 = appTheme3.captionStyle;
                    TextFieldInternals.BasicField(strStringResource3, null, palette.dangerColor, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, textStyle3, composer17, 0, 0, 65530);
                    return unit;
                }
            case 17:
                receiver.getClass();
                GroupComposer composer18 = (GroupComposer) composerArg;
                int changed18 = ((Integer) changedArg).intValue();
                if (!composer18.shouldExecute(changed18 & 1, (changed18 & 17) != 16)) {
                    composer18.skipToGroupEnd();
                    return unit;
                } else {
                    // compute_confirm_release_action in dangerColor with no style.
                    TextFieldInternals.BasicField(ChatUtils.getStringResource(R.string.compute_confirm_release_action, composer18), null, palette.dangerColor, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer18, 0, 0, 131066);
                    return unit;
                }
            case 18:
                receiver.getClass();
                GroupComposer composer19 = (GroupComposer) composerArg;
                int changed19 = ((Integer) changedArg).intValue();
                if (!composer19.shouldExecute(changed19 & 1, (changed19 & 17) != 16)) {
                    composer19.skipToGroupEnd();
                    return unit;
                } else {
                    // Uses titleStyle from the theme and accentColor, the only branch to use
                    // titleStyle.
                    String strStringResource4 = ChatUtils.getStringResource(R.string.compute_billing_title, composer19);
                    AppTheme appTheme4 = (AppTheme) composer19.consume(StateFlowSelectorsKt.stateKey);
                    TextStyleSpec textStyle4 = appTheme4.titleStyle;
                    // Attaches the string "compute.hub.title" to mod through
                    // androidx.compose.ui.platform.a.a. Branches 23 to 25 do the same with their
                    // own strings.
                    Modifier2 modifierA = androidx.compose.ui.platform.a.a(mod, "compute.hub.title");
                    long j2 = palette.accentColor;
                    // Unlike every other branch, this call passes 2 in the tenth position and 1 in
                    // the twelfth, and non-zero values 48 and 3120 before the final word.
                    TextFieldInternals.BasicField(strStringResource4, modifierA, j2, 0L, null, null, 0L, null, 0L, 2, false, 1, 0, textStyle4, composer19, 48, 3120, 55288);
                    return unit;
                }
            case 19:
                receiver.getClass();
                GroupComposer composer20 = (GroupComposer) composerArg;
                int changed20 = ((Integer) changedArg).intValue();
                if (!composer20.shouldExecute(changed20 & 1, (changed20 & 17) != 16)) {
                    composer20.skipToGroupEnd();
                    return unit;
                } else {
                    // compute_provision_confirm in primaryText with no style.
                    TextFieldInternals.BasicField(ChatUtils.getStringResource(R.string.compute_provision_confirm, composer20), null, palette.primaryText, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer20, 0, 0, 131066);
                    return unit;
                }
            case 20:
                // The cast rejects a receiver that is not a ColumnScopeHolder. The value is not
                // used beyond the null check.
                ColumnScopeHolder columnScopeHolder = (ColumnScopeHolder) receiver;
                GroupComposer composer21 = (GroupComposer) composerArg;
                int changed21 = ((Integer) changedArg).intValue();
                columnScopeHolder.getClass();
                if (!composer21.shouldExecute(changed21 & 1, (changed21 & 17) != 16)) {
                    composer21.skipToGroupEnd();
                    return unit;
                } else {
                    // Builds the divider's container node inline with the same emit-or-reuse and
                    // setter calls as ComposeSupport.RenderContainer, but without opening its own
                    // restart group.
                    Modifier2 modifierK = androidx.compose.foundation.layout.c.k(androidx.compose.foundation.layout.d.e(mod, 1.0f), 0.0f, 40.0f, 1);
                    // Key5 is a preset key, so this returns the shared disabledMap entry rather
                    // than a new SpecStyle.
                    LayoutPolicy styleFor = ComposeSupport.getStyleFor(Alignments.Key5, false);
                    int hashCode = Long.hashCode(composer21.compositeKeyHash);
                    ComposeContext dimensionContext = composer21.currentContext();
                    Modifier2 materialize = ComposeUi.materialize(composer21, modifierK);
                    ComposeNodesHolder.INSTANCE.getClass();
                    ComposeApplier factory = ComposeNodeDefaults.Constructor;
                    composer21.startNode();
                    // The same emit-or-reuse choice as RenderContainer, with the two branches
                    // written in the opposite order.
                    if (!composer21.inserting) {
                        composer21.useNode();
                    } else {
                        composer21.emitNode(factory);
                    }
                    ComposeHelper.set(styleFor, composer21, ComposeNodeDefaults.SetCompositionLocals);
                    ComposeHelper.set(dimensionContext, composer21, ComposeNodeDefaults.SetDensity);
                    NodeSetter block = ComposeNodeDefaults.SetKeyUpdate;
                    // Here the key hash is written before SetModifier, while RenderContainer sets
                    // the modifier first.
                    if (composer21.inserting || !Equality.matches(composer21.nextSlot(), hashCode)) {
                        ComposerUtil.update(hashCode, composer21, hashCode, block);
                    }
                    ComposeHelper.set(materialize, composer21, ComposeNodeDefaults.SetModifier);
                    // Emitted between startNode and endNode(true), so the divider, drawn in
                    // primaryText, is composed inside the node just opened.
                    DividerLine.draw(0.0f, 0, 0, 29, palette.primaryText, 0L, composer21, null);
                    composer21.endNode(true);
                    return unit;
                }
            case 21:
                receiver.getClass();
                GroupComposer composer22 = (GroupComposer) composerArg;
                int changed22 = ((Integer) changedArg).intValue();
                if (!composer22.shouldExecute(changed22 & 1, (changed22 & 17) != 16)) {
                    composer22.skipToGroupEnd();
                    return unit;
                } else {
                    // stop_action in dangerColor with no style.
                    TextFieldInternals.BasicField(ChatUtils.getStringResource(R.string.stop_action, composer22), null, palette.dangerColor, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer22, 0, 0, 131066);
                    return unit;
                }
            case 22:
                receiver.getClass();
                GroupComposer composer23 = (GroupComposer) composerArg;
                int changed23 = ((Integer) changedArg).intValue();
                if (!composer23.shouldExecute(changed23 & 1, (changed23 & 17) != 16)) {
                    composer23.skipToGroupEnd();
                    return unit;
                } else {
                    // stop_confirm in dangerColor. Cases 21 and 22 differ only in the string.
                    TextFieldInternals.BasicField(ChatUtils.getStringResource(R.string.stop_confirm, composer23), null, palette.dangerColor, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer23, 0, 0, 131066);
                    return unit;
                }
            case 23:
                // Cases 20 and 23 to 27 cast the receiver to ColumnScopeHolder, so any other
                // receiver type throws ClassCastException there.
                ColumnScopeHolder columnScopeHolder2 = (ColumnScopeHolder) receiver;
                GroupComposer composer24 = (GroupComposer) composerArg;
                int changed24 = ((Integer) changedArg).intValue();
                columnScopeHolder2.getClass();
                if (!composer24.shouldExecute(changed24 & 1, (changed24 & 17) != 16)) {
                    composer24.skipToGroupEnd();
                    return unit;
                } else {
                    String strStringResource5 = ChatUtils.getStringResource(R.string.conversation_no_messages, composer24);
                    AppTheme appTheme5 = (AppTheme) composer24.consume(StateFlowSelectorsKt.stateKey);
                    TextStyleSpec textStyle5 = appTheme5.bodyStyle;
                    // Tagged "conversation.empty". When a modifier is passed, the call adds 48
                    // before the final word and ends with 65528.
                    Modifier2 modifierA2 = androidx.compose.ui.platform.a.a(mod, "conversation.empty");
                    long j3 = palette.mutedColor;
                    TextFieldInternals.BasicField(strStringResource5, modifierA2, j3, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, textStyle5, composer24, 48, 0, 65528);
                    return unit;
                }
            case 24:
                ColumnScopeHolder columnScopeHolder3 = (ColumnScopeHolder) receiver;
                GroupComposer composer25 = (GroupComposer) composerArg;
                int changed25 = ((Integer) changedArg).intValue();
                columnScopeHolder3.getClass();
                if (!composer25.shouldExecute(changed25 & 1, (changed25 & 17) != 16)) {
                    composer25.skipToGroupEnd();
                    return unit;
                } else {
                    String strStringResource6 = ChatUtils.getStringResource(R.string.device_remote_off_note, composer25);
                    AppTheme appTheme6 = (AppTheme) composer25.consume(StateFlowSelectorsKt.stateKey);
                    TextStyleSpec textStyle6 = appTheme6.bodyStyle;
                    // device_remote_off_note in mutedColor with bodyStyle, tagged
                    // "desktop.remoteoff".
                    Modifier2 modifierA3 = androidx.compose.ui.platform.a.a(mod, "desktop.remoteoff");
                    long j4 = palette.mutedColor;
                    TextFieldInternals.BasicField(strStringResource6, modifierA3, j4, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, textStyle6, composer25, 48, 0, 65528);
                    return unit;
                }
            case 25:
                ColumnScopeHolder columnScopeHolder4 = (ColumnScopeHolder) receiver;
                GroupComposer composer26 = (GroupComposer) composerArg;
                int changed26 = ((Integer) changedArg).intValue();
                columnScopeHolder4.getClass();
                if (!composer26.shouldExecute(changed26 & 1, (changed26 & 17) != 16)) {
                    composer26.skipToGroupEnd();
                    return unit;
                } else {
                    String strStringResource7 = ChatUtils.getStringResource(R.string.device_no_projects, composer26);
                    AppTheme appTheme7 = (AppTheme) composer26.consume(StateFlowSelectorsKt.stateKey);
                    TextStyleSpec textStyle7 = appTheme7.bodyStyle;
                    // device_no_projects in mutedColor with bodyStyle, tagged
                    // "desktop.noprojects".
                    Modifier2 modifierA4 = androidx.compose.ui.platform.a.a(mod, "desktop.noprojects");
                    long j5 = palette.mutedColor;
                    TextFieldInternals.BasicField(strStringResource7, modifierA4, j5, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, textStyle7, composer26, 48, 0, 65528);
                    return unit;
                }
            case 26:
                ColumnScopeHolder columnScopeHolder5 = (ColumnScopeHolder) receiver;
                GroupComposer composer27 = (GroupComposer) composerArg;
                int changed27 = ((Integer) changedArg).intValue();
                columnScopeHolder5.getClass();
                if (!composer27.shouldExecute(changed27 & 1, (changed27 & 17) != 16)) {
                    composer27.skipToGroupEnd();
                    return unit;
                } else {
                    String strStringResource8 = ChatUtils.getStringResource(R.string.device_no_conversations, composer27);
                    AppTheme appTheme8 = (AppTheme) composer27.consume(StateFlowSelectorsKt.stateKey);
                    TextStyleSpec textStyle8 = appTheme8.bodyStyle;
                    // The same output as case 5; only the receiver cast differs.
                    TextFieldInternals.BasicField(strStringResource8, null, palette.mutedColor, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, textStyle8, composer27, 0, 0, 65530);
                    return unit;
                }
            case 27:
                ColumnScopeHolder columnScopeHolder6 = (ColumnScopeHolder) receiver;
                GroupComposer composer28 = (GroupComposer) composerArg;
                int changed28 = ((Integer) changedArg).intValue();
                columnScopeHolder6.getClass();
                if (!composer28.shouldExecute(changed28 & 1, (changed28 & 17) != 16)) {
                    composer28.skipToGroupEnd();
                    return unit;
                } else {
                    String strStringResource9 = ChatUtils.getStringResource(R.string.global_search_empty, composer28);
                    AppTheme appTheme9 = (AppTheme) composer28.consume(StateFlowSelectorsKt.stateKey);
                    TextStyleSpec textStyle9 = appTheme9.bodyStyle;
                    // The modifier comes from c.m with 24.0f as its second float, not from a
                    // string tag as in cases 23 to 25.
                    Modifier2 modifierPadded = androidx.compose.foundation.layout.c.m(mod, 0.0f, 24.0f, 0.0f, 0.0f, 13);
                    long j6 = palette.mutedColor;
                    TextFieldInternals.BasicField(strStringResource9, modifierPadded, j6, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, textStyle9, composer28, 48, 0, 65528);
                    return unit;
                }
            case 28:
                receiver.getClass();
                GroupComposer composer29 = (GroupComposer) composerArg;
                int changed29 = ((Integer) changedArg).intValue();
                if (!composer29.shouldExecute(changed29 & 1, (changed29 & 17) != 16)) {
                    composer29.skipToGroupEnd();
                    return unit;
                } else {
                    // im_unavailable in mutedColor with no style.
                    TextFieldInternals.BasicField(ChatUtils.getStringResource(R.string.im_unavailable, composer29), null, palette.mutedColor, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer29, 0, 0, 131066);
                    return unit;
                }
            default:
                // Reached for index 29 and above and for every negative index.
                receiver.getClass();
                GroupComposer composer30 = (GroupComposer) composerArg;
                int changed30 = ((Integer) changedArg).intValue();
                if (!composer30.shouldExecute(changed30 & 1, (changed30 & 17) != 16)) {
                    composer30.skipToGroupEnd();
                    return unit;
                } else {
                    // im_empty in mutedColor with no style.
                    TextFieldInternals.BasicField(ChatUtils.getStringResource(R.string.im_empty, composer30), null, palette.mutedColor, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer30, 0, 0, 131066);
                    return unit;
                }
        }
    }
}
