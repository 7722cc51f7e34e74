/*
 * Renders one of nine composable content blocks, chosen by caseIndex, into a slot that supplies a
 * scope, a composer and change flags. The constructors store up to four captured values in first
 * to fourth, and invoke casts them to the types the chosen branch needs, so each caseIndex must be
 * paired with matching objects or invoke throws ClassCastException. Every branch checks the change
 * flags, emits groups and nodes in a fixed order, rebuilds click callbacks only when their inputs
 * change, and returns UnitValue.INSTANCE.
 */
package app.core;

import androidx.compose.foundation.layout.LayoutWeightElement;

import com.torderel.app.R;

import java.util.List;

public final class ContentRenderer implements ContentFunction {
    /**
     * Captured values whose types depend on caseIndex; for example, case 2 reads a List here, case
     * 4 a ChatMessage and the default branch a ProactiveBotState. A value may be null only where
     * its branch checks for null.
     */
    public final Object first;
    public final Object second;
    public final Object third;
    /**
     * Holds the ThemeColors in every branch except case 2, which reads a RoomRequest, and case 6,
     * which reads the route MutableValue.
     */
    public final Object fourth;
    /**
     * Selects the branch in invoke; 0 through 7 each pick their own case, and every other value,
     * negative ones included, runs the monitor buttons in the default branch.
     */
    public final int caseIndex;

    /**
     * Stores the values in slot order without checking their types, so a mismatch only shows up
     * when invoke casts them.
     */
    public ContentRenderer(Object first, Object second, Object third, Object fourth, int caseIndex) {
        this.caseIndex = caseIndex;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
    }

    @Override
    public final Object invoke(Object scope, Object composerArg, Object flagsArg) {
        switch (caseIndex) {
            case 0:
                // Case 0 expects a DesktopFailure, a DesktopsState, a CommandManager and a
                // ThemeColors, in slot order.
                DesktopFailure snapshot = (DesktopFailure) first;
                DesktopsState state = (DesktopsState) second;
                CommandManager actions = (CommandManager) third;
                ThemeColors colors = (ThemeColors) fourth;
                ColumnScopeHolder $this$AnimatedVisibility = (ColumnScopeHolder) scope;
                UiComposer $composer = (UiComposer) composerArg;
                int $changed = ((Integer) flagsArg).intValue();
                // getClass is called only for its side effect: a null scope throws
                // NullPointerException before anything is emitted.
                $this$AnimatedVisibility.getClass();
                // The second argument is false only when bits 0 and 4 of the flags read exactly
                // 16; for example, flags 16 gives 16 & 17 = 16 and false, while flags 17 gives 17
                // and true. When shouldExecute returns false, the else branch calls skipToGroupEnd
                // instead of emitting anything.
                if ($composer.shouldExecute($changed & 1, ($changed & 17) != 16)) {
                    // The failure text comes from the resource id that StatusTexts picks for this
                    // failure snapshot.
                    String message = app.core.ChatUtils.getStringResource(StatusTexts.failureResId(snapshot), $composer);
                    String suffix = "";
                    // Both branches open a group with a different key and share the single
                    // endGroup below, so the loaded and unloaded states get distinct slot groups.
                    // The suffix string is resolved only when loaded is true; the chip then reads
                    // the message, a space and the saved-information text.
                    if (state.loaded) {
                        $composer.startGroup(-459610279);
                        suffix = " " + app.core.ChatUtils.getStringResource(R.string.desktops_saved_information, $composer);
                    } else {
                        $composer.startGroup(-1362955970);
                    }
                    $composer.endGroup(false);
                    // The chip is tagged assistant.desktop.failure and gets its action content
                    // through rememberLambda, built from the captured actions and colors.
                    AppComponents.StatusChip(message + suffix, Severity.ERROR, null, "assistant.desktop.failure", Cleanup.rememberLambda(240274139, new ActionButtonContent(actions, colors, 0), $composer), $composer, 27696, 4);
                } else {
                    $composer.skipToGroupEnd();
                }
                // Every branch returns the shared UnitValue.INSTANCE, so callers get no data back
                // from invoke.
                return UnitValue.INSTANCE;
            case 1:
                Supplier2 approve = (Supplier2) first;
                Supplier2 deny = (Supplier2) second;
                MutableState expanded$delegate = (MutableState) third;
                ThemeColors colors2 = (ThemeColors) fourth;
                DefaultHolder $this$ActionCard = (DefaultHolder) scope;
                UiComposer $composer2 = (UiComposer) composerArg;
                int $changed2 = ((Integer) flagsArg).intValue();
                $this$ActionCard.getClass();
                if ($composer2.shouldExecute($changed2 & 1, ($changed2 & 17) != 16)) {
                    // The approve content is a shared instance, while the deny content below is
                    // remembered with colors2, so only the deny side is built from the theme.
                    ComposableContent approveContent = SharedLambdas.approveContent;
                    boolean changedApprove = $composer2.changed(approve);
                    Object it$iv = $composer2.rememberedValue();
                    Object it$iv2 = SlotDefaults.EMPTY;
                    // The remembered click handler is reused unless approve changed or the slot
                    // still holds SlotDefaults.EMPTY, the first-composition marker. The new
                    // ResetFlagAction captures expanded$delegate with mode 0 and is stored back,
                    // so later recompositions receive the same instance.
                    if (changedApprove || it$iv == it$iv2) {
                        it$iv = new ResetFlagAction(approve, expanded$delegate, 0);
                        $composer2.updateRememberedValue(it$iv);
                    }
                    IconToggle.show(approveContent, (Supplier2) it$iv, null, null, false, null, null, $composer2, 6, 508);
                    ComposableContent denyContent = Cleanup.rememberLambda(621300889, new HomeSectionContent(colors2, 6), $composer2);
                    boolean changedDeny = $composer2.changed(deny);
                    Object it$iv3 = $composer2.rememberedValue();
                    // The deny handler uses mode 1 with the same expanded$delegate and reuses the
                    // EMPTY marker read above.
                    if (changedDeny || it$iv3 == it$iv2) {
                        it$iv3 = new ResetFlagAction(deny, expanded$delegate, 1);
                        $composer2.updateRememberedValue(it$iv3);
                    }
                    IconToggle.show(denyContent, (Supplier2) it$iv3, null, null, false, null, null, $composer2, 6, 508);
                } else {
                    $composer2.skipToGroupEnd();
                }
                return UnitValue.INSTANCE;
            case 2:
                List paths = (List) first;
                Boundary busy = (Boundary) second;
                CommandManager actions2 = (CommandManager) third;
                RoomRequest state2 = (RoomRequest) fourth;
                RowScopeHolder $this$AttachmentPathPills = (RowScopeHolder) scope;
                UiComposer $composer3 = (UiComposer) composerArg;
                int $changed3 = ((Integer) flagsArg).intValue();
                $this$AttachmentPathPills.getClass();
                if ($composer3.shouldExecute($changed3 & 1, ($changed3 & 17) != 16)) {
                    // index is counted by hand so that each chip knows its position in paths.
                    int index = 0;
                    for (Object item$iv : paths) {
                        int index2 = index + 1;
                        // index turns negative only if the int count wraps past Integer.MAX_VALUE
                        // items; throwIndexOverflow reports that, and throw null just ends the
                        // branch for Java's flow checks.
                        if (index < 0) {
                            Objects2.throwIndexOverflow();
                            throw null;
                        }
                        ApprovalRule path = (ApprovalRule) item$iv;
                        // Chips are disabled only while busy is non-null and closed; a null busy
                        // leaves them enabled, for example busy null gives !(false) = true.
                        boolean enabled = !(busy != null ? busy.isClosed() : false);
                        // The accessibility description fills ai_remove_attachment with this
                        // path's label.
                        UiModifier cd = SemanticsModifiers.contentDescription(BaseModifier.INSTANCE, app.core.ChatUtils.getFormattedString(R.string.ai_remove_attachment, new Object[]{path.label}, $composer3));
                        boolean changed$iv = $composer3.changedValue(actions2);
                        boolean changed$iv2 = changed$iv | $composer3.changedValue(state2);
                        // The removal callback is keyed on actions2, state2 and the index. When a
                        // list shift moves a path, say from index 2 to index 1, the chip at that
                        // position gets a fresh RemoveAttachmentAction carrying the new index
                        // instead of the stale one.
                        boolean changed$iv3 = changed$iv2 | $composer3.changedInt(index);
                        Object it$iv4 = $composer3.rememberedValue();
                        if (changed$iv3 || it$iv4 == SlotDefaults.EMPTY) {
                            it$iv4 = new RemoveAttachmentAction(actions2, state2, index, 0);
                            $composer3.updateRememberedValue(it$iv4);
                        }
                        // The chip's label content is a RemoveAttachmentIcon built from this path.
                        ChipButton.Chip((Supplier2) it$iv4, Cleanup.rememberLambda(-426670593, new RemoveAttachmentIcon(path, 0), $composer3), cd, enabled, null, null, null, null, $composer3, 390, 8160);
                        index = index2;
                    }
                } else {
                    $composer3.skipToGroupEnd();
                }
                return UnitValue.INSTANCE;
            case 3:
                String key = (String) first;
                DeviceInfo device = (DeviceInfo) second;
                ChatLauncher onOpenAssistants = (ChatLauncher) third;
                ThemeColors colors3 = (ThemeColors) fourth;
                DefaultHolder $this$item = (DefaultHolder) scope;
                UiComposer $composer4 = (UiComposer) composerArg;
                int $changed4 = ((Integer) flagsArg).intValue();
                $this$item.getClass();
                if ($composer4.shouldExecute($changed4 & 1, ($changed4 & 17) != 16)) {
                    // Without both a key and a device nothing is drawn, but an empty group with
                    // its own key is still opened and closed, so the two outcomes keep distinct
                    // slot groups.
                    if (key == null || device == null) {
                        $composer4.startGroup(454240760);
                        $composer4.endGroup(false);
                    } else {
                        $composer4.startGroup(453770831);
                        boolean changed = $composer4.changed(onOpenAssistants);
                        boolean changed$iv5 = changed | $composer4.changedValue(device);
                        // The open handler, ActionTask2 mode 0, captures onOpenAssistants, device
                        // and key, and is rebuilt when any of the three changes.
                        boolean changed2 = changed$iv5 | $composer4.changed(key);
                        Object it$iv5 = $composer4.rememberedValue();
                        if (changed2 || it$iv5 == SlotDefaults.EMPTY) {
                            it$iv5 = new ActionTask2(0, onOpenAssistants, device, key);
                            $composer4.updateRememberedValue(it$iv5);
                        }
                        // The clickable item is tagged home.host.submission.open and draws a
                        // MenuContentRenderer with colors3.
                        ColorUtils.clickableItem((Supplier2) it$iv5, androidx.compose.ui.platform.a.a(androidx.compose.foundation.layout.d.i(BaseModifier.INSTANCE, 48.0f, 0.0f, 2), "home.host.submission.open"), false, null, null, null, Cleanup.rememberLambda(-1413243358, new MenuContentRenderer(colors3, 0), $composer4), $composer4, 805306368, 508);
                        $composer4.endGroup(false);
                    }
                } else {
                    $composer4.skipToGroupEnd();
                }
                return UnitValue.INSTANCE;
            case 4:
                ChatMessage message2 = (ChatMessage) first;
                ThemeColors colors4 = (ThemeColors) fourth;
                MutableValue query$delegate = (MutableValue) second;
                MutableValue openParent$delegate = (MutableValue) third;
                DefaultHolder $this$item2 = (DefaultHolder) scope;
                UiComposer $composer5 = (UiComposer) composerArg;
                int $changed5 = ((Integer) flagsArg).intValue();
                $this$item2.getClass();
                if ($composer5.shouldExecute($changed5 & 1, ($changed5 & 17) != 16)) {
                    int index3 = 0;
                    // message2.personas must be non-null; the index is counted by hand with the
                    // same overflow guard as the attachment branch.
                    for (Object item$iv2 : message2.personas) {
                        int index4 = index3 + 1;
                        if (index3 < 0) {
                            Objects2.throwIndexOverflow();
                            throw null;
                        }
                        BotPersona persona = (BotPersona) item$iv2;
                        // A divider goes before every persona except the first, so n personas give
                        // n - 1 dividers; with three personas, dividers appear before index 1 and
                        // index 2. The two branches use distinct group keys, so the divider slot
                        // is tracked separately.
                        if (index3 > 0) {
                            $composer5.startGroup(1570832491);
                            ColorUtils.divider(null, 0.0f, colors4.divider, $composer5, 0, 3);
                        } else {
                            $composer5.startGroup(1451213095);
                        }
                        $composer5.endGroup(false);
                        UiModifier modifier$iv = androidx.compose.foundation.layout.d.i(androidx.compose.foundation.layout.d.e(BaseModifier.INSTANCE, 1.0f), 50.0f, 0.0f, 2);
                        boolean changed3 = $composer5.changed(query$delegate);
                        boolean changed$iv6 = changed3 | $composer5.changedValue(persona);
                        Object it$iv6 = $composer5.rememberedValue();
                        // The row click handler, ActionTask2 mode 2, captures the persona and both
                        // delegates. It is rebuilt only when query$delegate or the persona
                        // changes; openParent$delegate is not part of that check.
                        if (changed$iv6 || it$iv6 == SlotDefaults.EMPTY) {
                            it$iv6 = new ActionTask2(2, persona, query$delegate, openParent$delegate);
                            $composer5.updateRememberedValue(it$iv6);
                        }
                        UiModifier modifier = androidx.compose.foundation.layout.c.j(androidx.compose.foundation.a.d(modifier$iv, false, null, null, (Supplier2) it$iv6, 15), 14.0f, 10.0f);
                        VerticalAlignment contentAlignment$iv = UiConstants.CENTER_VERTICALLY;
                        // The row uses the default row arrangement with vertically centred
                        // children, and its measure policy comes through ComposeCache.
                        BoxMeasurePolicy measurePolicy$iv = ComposeCache.rememberCache(Arrangements.ROW_DEFAULT, contentAlignment$iv, $composer5, 54);
                        int compoundKeyHash$iv = Long.hashCode($composer5.compositeKeyHash);
                        ComposeContext localMap$iv = $composer5.getCompositionContext();
                        UiModifier modifier$iv2 = ComposeUi.materialize($composer5, modifier);
                        ComposeNodeDefaults.INSTANCE.getClass();
                        NodeFactory factory$iv = ComposeNodeDefaults.Constructor;
                        // A new layout node is created from the shared factory only while the
                        // composer is inserting; otherwise the existing node is reused. Each
                        // startNode here is closed later by an endGroup(true).
                        $composer5.startNode();
                        if ($composer5.inserting) {
                            $composer5.createNode(factory$iv);
                        } else {
                            $composer5.useNode();
                        }
                        NodeSetter setCompositeValue$iv = ComposeNodeDefaults.SetMeasurePolicy;
                        ComposeHelper.setNodeValue(measurePolicy$iv, $composer5, setCompositeValue$iv);
                        NodeSetter setCompositeValue$iv2 = ComposeNodeDefaults.SetDensity;
                        ComposeHelper.setNodeValue(localMap$iv, $composer5, setCompositeValue$iv2);
                        NodeSetter setCompositeValue$iv3 = ComposeNodeDefaults.SetCompositeKey;
                        // The composite key is written only on insert or when the remembered value
                        // differs from the current hash, so an unchanged row skips that update.
                        if ($composer5.inserting || !Objects2.areEqual($composer5.rememberedValue(), Integer.valueOf(compoundKeyHash$iv))) {
                            ComposerUtil.updateCompositeKey(compoundKeyHash$iv, $composer5, compoundKeyHash$iv, setCompositeValue$iv3);
                        }
                        NodeSetter setCompositeValue$iv4 = ComposeNodeDefaults.SetModifier;
                        // Applies the row modifier and returns a weight element of 1.0 with fill
                        // true. The inner column uses it, so it takes the row's remaining width
                        // ahead of the check icon.
                        LayoutWeightElement weightElement = ComposerUtil.createLayoutWeight($composer5, modifier$iv2, setCompositeValue$iv4, 1.0f, true);
                        // The inner column stacks the name and the description at the start edge
                        // and goes through the same create-or-reuse and key steps as the row.
                        ColumnMeasurePolicy measurePolicy$iv2 = BoxMeasurePolicyFactory.create(Arrangements.COLUMN_DEFAULT, UiConstants.START, $composer5, 0);
                        int compoundKeyHash$iv2 = Long.hashCode($composer5.compositeKeyHash);
                        ComposeContext localMap$iv2 = $composer5.getCompositionContext();
                        UiModifier modifier$iv3 = ComposeUi.materialize($composer5, weightElement);
                        $composer5.startNode();
                        if ($composer5.inserting) {
                            $composer5.createNode(factory$iv);
                        } else {
                            $composer5.useNode();
                        }
                        ComposeHelper.setNodeValue(measurePolicy$iv2, $composer5, setCompositeValue$iv);
                        ComposeHelper.setNodeValue(localMap$iv2, $composer5, setCompositeValue$iv2);
                        if ($composer5.inserting || !Objects2.areEqual($composer5.rememberedValue(), Integer.valueOf(compoundKeyHash$iv2))) {
                            ComposerUtil.updateCompositeKey(compoundKeyHash$iv2, $composer5, compoundKeyHash$iv2, setCompositeValue$iv3);
                        }
                        ComposeHelper.setNodeValue(modifier$iv3, $composer5, setCompositeValue$iv4);
                        String name = persona.name;
                        String description = persona.description;
                        ThemeLocal typographyLocal = ThemeLocals.typography;
                        long nameColor = colors4.titleColor;
                        TextAppearance textStyle = ((AppTypography) $composer5.consume(typographyLocal)).titleStyle;
                        TextFieldInternals.BasicField(name, null, nameColor, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, textStyle, $composer5, 0, 0, 65530);
                        // The description line is drawn only when it is not blank; the else branch
                        // still opens an empty group with its own key.
                        if (!EncodingUtil.isBlank(description)) {
                            $composer5.startGroup(-828947286);
                            long descColor = colors4.subtitleColor;
                            TextAppearance textStyle2 = ((AppTypography) $composer5.consume(typographyLocal)).subtitleStyle;
                            TextFieldInternals.BasicField(description, null, descColor, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, textStyle2, $composer5, 0, 0, 65530);
                            $composer5.endGroup(false);
                        } else {
                            $composer5.startGroup(-828818419);
                            $composer5.endGroup(false);
                        }
                        // Closes the inner column node; the later endGroup(true) closes the row,
                        // so these two calls must stay in this order.
                        $composer5.endGroup(true);
                        // A check icon marks the persona whose id equals message2.selectedId.
                        // persona.id must be non-null because equals is called on it, while a null
                        // selectedId simply gives no match.
                        if (persona.id.equals(message2.selectedId)) {
                            $composer5.startGroup(-682643985);
                            IconSet iconSet = CheckIcons.DEFAULT;
                            IconVector checkVector = CheckIcons.checkVector();
                            long tint = colors4.selectedTint;
                            IconParameters.iconVector(checkVector, null, androidx.compose.foundation.layout.d.m(BaseModifier.INSTANCE, 18.0f), tint, $composer5, 432, 0);
                            $composer5.endGroup(false);
                        } else {
                            $composer5.startGroup(-682533501);
                            $composer5.endGroup(false);
                        }
                        $composer5.endGroup(true);
                        index3 = index4;
                    }
                } else {
                    $composer5.skipToGroupEnd();
                }
                return UnitValue.INSTANCE;
            case 5:
                ThemeColors colors5 = (ThemeColors) fourth;
                String path2 = (String) first;
                Supplier2 onBack = (Supplier2) second;
                ChatState state3 = (ChatState) third;
                DefaultHolder $this$item3 = (DefaultHolder) scope;
                UiComposer $composer6 = (UiComposer) composerArg;
                int $changed6 = ((Integer) flagsArg).intValue();
                $this$item3.getClass();
                if ($composer6.shouldExecute($changed6 & 1, ($changed6 & 17) != 16)) {
                    UiModifier modifier2 = androidx.compose.foundation.layout.c.j(androidx.compose.foundation.layout.d.e(BaseModifier.INSTANCE, 1.0f), 20.0f, 28.0f);
                    HorizontalAlignment horizontalArrangement$iv = UiConstants.CENTER_HORIZONTALLY;
                    // The empty-state column centres its children horizontally and spaces them 10
                    // apart through a SpacedArrangement.
                    ColumnMeasurePolicy measurePolicy$iv3 = BoxMeasurePolicyFactory.create(new SpacedArrangement(10.0f, new SpacingAnchor(1, (byte) 0)), horizontalArrangement$iv, $composer6, 54);
                    int compoundKeyHash$iv3 = Long.hashCode($composer6.compositeKeyHash);
                    ComposeContext localMap$iv3 = $composer6.getCompositionContext();
                    UiModifier modifier$iv4 = ComposeUi.materialize($composer6, modifier2);
                    ComposeNodeDefaults.INSTANCE.getClass();
                    NodeFactory factory$iv2 = ComposeNodeDefaults.Constructor;
                    // This uses the same node protocol as the persona row: create while inserting,
                    // otherwise reuse, then set the policy, context, key and modifier, and close
                    // with endGroup(true) at the end of the branch.
                    $composer6.startNode();
                    if ($composer6.inserting) {
                        $composer6.createNode(factory$iv2);
                    } else {
                        $composer6.useNode();
                    }
                    ComposeHelper.setNodeValue(measurePolicy$iv3, $composer6, ComposeNodeDefaults.SetMeasurePolicy);
                    ComposeHelper.setNodeValue(localMap$iv3, $composer6, ComposeNodeDefaults.SetDensity);
                    NodeSetter setCompositeValue$iv5 = ComposeNodeDefaults.SetCompositeKey;
                    if ($composer6.inserting || !Objects2.areEqual($composer6.rememberedValue(), Integer.valueOf(compoundKeyHash$iv3))) {
                        ComposerUtil.updateCompositeKey(compoundKeyHash$iv3, $composer6, compoundKeyHash$iv3, setCompositeValue$iv5);
                    }
                    NodeSetter setCompositeValue$iv6 = ComposeNodeDefaults.SetModifier;
                    ComposeHelper.setNodeValue(modifier$iv4, $composer6, setCompositeValue$iv6);
                    ImagePainter painterFactory = AppUtils2.painterResource(R.drawable.ic_server_rack, $composer6);
                    long tint2 = colors5.emptyIconTint;
                    IconParameters.iconPainter(painterFactory, null, androidx.compose.foundation.layout.d.m(BaseModifier.INSTANCE, 28.0f), tint2, $composer6, 432);
                    // The headline names the current path through compute_empty_title; both text
                    // lines pass an OverflowMode.
                    String text = app.core.ChatUtils.getFormattedString(R.string.compute_empty_title, new Object[]{path2}, $composer6);
                    ThemeLocal typographyLocal2 = ThemeLocals.typography;
                    long title2 = colors5.titleColor;
                    TextAppearance textStyle3 = ((AppTypography) $composer6.consume(typographyLocal2)).headlineStyle;
                    TextFieldInternals.BasicField(text, null, title2, 0L, null, null, 0L, new lp3(3), 0L, 0, false, 0, 0, textStyle3, $composer6, 0, 0, 65018);
                    String text2 = app.core.ChatUtils.getStringResource(R.string.compute_empty_subtitle, $composer6);
                    long subtitle = colors5.subtitleColor;
                    TextAppearance textStyle4 = ((AppTypography) $composer6.consume(typographyLocal2)).subtitleStyle;
                    TextFieldInternals.BasicField(text2, null, subtitle, 0L, null, null, 0L, new lp3(3), 0L, 0, false, 0, 0, textStyle4, $composer6, 0, 0, 65018);
                    ButtonPalette buttonColors = AppComponents.buttonColors($composer6);
                    // The launch button, tagged compute.empty.launch, calls onBack when clicked
                    // and draws an EmptyStateContent built with mode 4 and state3.
                    ColorUtils.shapedButton(onBack, androidx.compose.ui.platform.a.a(androidx.compose.foundation.layout.d.i(androidx.compose.foundation.layout.d.e(BaseModifier.INSTANCE, 1.0f), 48.0f, 0.0f, 2), "compute.empty.launch"), false, CornerShapes.rounded(999.0f), buttonColors, null, null, null, Cleanup.rememberLambda(-1602603065, new EmptyStateContent(4, state3), $composer6), $composer6, 805306416, 484);
                    // Closes the column node opened by startNode above.
                    $composer6.endGroup(true);
                } else {
                    $composer6.skipToGroupEnd();
                }
                return UnitValue.INSTANCE;
            case 6:
                Boundary task = (Boundary) first;
                String actions3 = (String) second;
                CompletionHandler detail = (CompletionHandler) third;
                // The route delegate's value must be a DesktopsState, since it is cast where the
                // button condition is checked.
                ValueHolder route$delegate = (MutableValue) fourth;
                DefaultHolder $this$item4 = (DefaultHolder) scope;
                UiComposer $composer7 = (UiComposer) composerArg;
                int $changed7 = ((Integer) flagsArg).intValue();
                $this$item4.getClass();
                if ($composer7.shouldExecute($changed7 & 1, ($changed7 & 17) != 16)) {
                    RemoteCommand command = task.command;
                    // task must be non-null. A missing command or a null result value becomes an
                    // empty string, which then hides the button.
                    String stateDesktopId = command != null ? command.result.taskId : null;
                    if (stateDesktopId == null) {
                        stateDesktopId = "";
                    }
                    // The button appears only when the task was applied, the id is non-empty and
                    // the route's DesktopsState finds a task for actions3 and that id. The checks
                    // short-circuit, so an applied task with an empty id never reaches findTask.
                    if (!task.isCompleted() || stateDesktopId.length() <= 0 || ((DesktopsState) route$delegate.getValue()).findTask(actions3, stateDesktopId) == null) {
                        $composer7.startGroup(-1909156938);
                        $composer7.endGroup(false);
                    } else {
                        $composer7.startGroup(-1909601602);
                        ButtonPalette buttonColors2 = AppComponents.buttonColors($composer7);
                        RoundedShape shape2 = CornerShapes.rounded(999.0f);
                        UiModifier modifier3 = androidx.compose.foundation.layout.c.m(BaseModifier.INSTANCE, 0.0f, 8.0f, 0.0f, 0.0f, 13);
                        UiModifier modifier4 = androidx.compose.ui.platform.a.a(androidx.compose.foundation.layout.d.i(modifier3, 48.0f, 0.0f, 2), "newtask.open");
                        boolean changed4 = $composer7.changed(detail);
                        boolean changed5 = changed4 | $composer7.changed(stateDesktopId);
                        Object it$iv7 = $composer7.rememberedValue();
                        // The open handler, ShellCallback mode 3, holds the id and detail and is
                        // rebuilt when either of them changes.
                        if (changed5 || it$iv7 == SlotDefaults.EMPTY) {
                            it$iv7 = new ShellCallback(3, stateDesktopId, detail);
                            $composer7.updateRememberedValue(it$iv7);
                        }
                        // The button is tagged newtask.open and draws CoroutineUtils.Default as
                        // its content.
                        ColorUtils.shapedButton((Supplier2) it$iv7, modifier4, false, shape2, buttonColors2, null, null, null, CoroutineUtils.Default, $composer7, 805306416, 484);
                        $composer7.endGroup(false);
                    }
                } else {
                    $composer7.skipToGroupEnd();
                }
                return UnitValue.INSTANCE;
            case 7:
                ThemeColors colors6 = (ThemeColors) fourth;
                MutableState requestedPermission = (MutableState) first;
                InboxRepository state4 = (InboxRepository) second;
                Supplier2 onDisconnect = (Supplier2) third;
                ColumnScopeHolder $this$item5 = (ColumnScopeHolder) scope;
                UiComposer $composer8 = (UiComposer) composerArg;
                int $changed8 = ((Integer) flagsArg).intValue();
                $this$item5.getClass();
                if ($composer8.shouldExecute($changed8 & 1, ($changed8 & 17) != 16)) {
                    // Emits, in order, the explanation text, the connect item, the manage item and
                    // the recent heading.
                    String text3 = app.core.ChatUtils.getStringResource(R.string.im_explain, $composer8);
                    ThemeLocal typographyLocal3 = ThemeLocals.typography;
                    long subtitleColor = colors6.subtitleColor;
                    TextAppearance textStyle5 = ((AppTypography) $composer8.consume(typographyLocal3)).bodyStyle;
                    TextFieldInternals.BasicField(text3, null, subtitleColor, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, textStyle5, $composer8, 0, 0, 65530);
                    boolean changed6 = $composer8.changed(requestedPermission);
                    Object it$iv8 = $composer8.rememberedValue();
                    // The connect handler, ActionCallback mode 7, depends only on
                    // requestedPermission.
                    if (changed6 || it$iv8 == SlotDefaults.EMPTY) {
                        it$iv8 = new ActionCallback(requestedPermission, 7);
                        $composer8.updateRememberedValue(it$iv8);
                    }
                    UiModifier modifier5 = androidx.compose.ui.platform.a.a(BaseModifier.INSTANCE, "im.connect");
                    ColorUtils.clickableItem((Supplier2) it$iv8, modifier5, false, null, null, null, SharedLambdas.connectContent, $composer8, 805306416, 508);
                    boolean changed7 = $composer8.changedValue(state4);
                    boolean changed$iv7 = changed7 | $composer8.changed(onDisconnect);
                    Object it$iv9 = $composer8.rememberedValue();
                    // The manage handler, InboxAction mode 7, is rebuilt when the inbox repository
                    // value or onDisconnect changes.
                    if (changed$iv7 || it$iv9 == SlotDefaults.EMPTY) {
                        it$iv9 = new InboxAction(7, state4, onDisconnect);
                        $composer8.updateRememberedValue(it$iv9);
                    }
                    UiModifier modifier6 = androidx.compose.ui.platform.a.a(BaseModifier.INSTANCE, "im.manage");
                    ColorUtils.clickableItem((Supplier2) it$iv9, modifier6, false, null, null, null, SharedLambdas.manageContent, $composer8, 805306416, 508);
                    String text4 = app.core.ChatUtils.getStringResource(R.string.im_recent, $composer8);
                    TextAppearance textStyle6 = ((AppTypography) $composer8.consume(typographyLocal3)).headlineStyle;
                    // The recent heading passes 0L as its colour, unlike the texts above, which
                    // pass theme colours.
                    TextFieldInternals.BasicField(text4, null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, textStyle6, $composer8, 0, 0, 65534);
                } else {
                    $composer8.skipToGroupEnd();
                }
                return UnitValue.INSTANCE;
            default:
                // state5 may be null here; it is read only behind null checks.
                ProactiveBotState state5 = (ProactiveBotState) first;
                ThemeColors colors7 = (ThemeColors) fourth;
                ReportSender plugin = (ReportSender) second;
                BotMonitor monitor = (BotMonitor) third;
                RowScopeHolder $this$FilledTonalButton = (RowScopeHolder) scope;
                UiComposer $composer9 = (UiComposer) composerArg;
                int $changed9 = ((Integer) flagsArg).intValue();
                $this$FilledTonalButton.getClass();
                if ($composer9.shouldExecute($changed9 & 1, ($changed9 & 17) != 16)) {
                    // The run chip is enabled only while no monitor is running; a null state5
                    // counts as nothing running, so the chip is enabled then too.
                    boolean enabled3 = (state5 != null ? state5.runningMonitorId : null) == null;
                    RoundedShape shape3 = CornerShapes.rounded(999.0f);
                    // The run chip gets a border of width 1.0 in the theme's divider colour.
                    BorderLine border = OrderUtils.border(1.0f, colors7.divider);
                    UiModifier modifier7 = androidx.compose.ui.platform.a.a(androidx.compose.foundation.layout.d.i(BaseModifier.INSTANCE, 48.0f, 0.0f, 2), "proactive.monitor.run");
                    boolean changed8 = $composer9.changedValue(plugin);
                    boolean changed$iv8 = changed8 | $composer9.changedValue(monitor);
                    Object it$iv10 = $composer9.rememberedValue();
                    // The run and delete handlers are both SessionTask instances keyed on plugin
                    // and monitor, mode 0 for run and mode 1 for delete, each in its own
                    // remembered slot.
                    if (changed$iv8 || it$iv10 == SlotDefaults.EMPTY) {
                        it$iv10 = new SessionTask(plugin, monitor, 0);
                        $composer9.updateRememberedValue(it$iv10);
                    }
                    // The run chip is tagged proactive.monitor.run, and its content is a
                    // remembered lambda built from state5, monitor and colors7.
                    ColorUtils.toggleChip((Supplier2) it$iv10, modifier7, enabled3, shape3, null, border, null, Cleanup.rememberLambda(-584878647, new ComposeLambda3(14, state5, monitor, colors7), $composer9), $composer9, 805306368, 432);
                    boolean changed9 = $composer9.changedValue(plugin);
                    boolean changed$iv9 = changed9 | $composer9.changedValue(monitor);
                    Object it$iv11 = $composer9.rememberedValue();
                    if (changed$iv9 || it$iv11 == SlotDefaults.EMPTY) {
                        it$iv11 = new SessionTask(plugin, monitor, 1);
                        $composer9.updateRememberedValue(it$iv11);
                    }
                    UiModifier modifier8 = androidx.compose.ui.platform.a.a(androidx.compose.foundation.layout.d.i(BaseModifier.INSTANCE, 48.0f, 0.0f, 2), "proactive.monitor.delete");
                    // The delete item is tagged proactive.monitor.delete and draws a
                    // MonitorDeleteContent with colors7.
                    ColorUtils.clickableItem((Supplier2) it$iv11, modifier8, false, null, null, null, Cleanup.rememberLambda(-1163456482, new MonitorDeleteContent(colors7, 6), $composer9), $composer9, 805306368, 508);
                } else {
                    $composer9.skipToGroupEnd();
                }
                return UnitValue.INSTANCE;
        }
    }

    /**
     * Alternate constructor that takes the theme second; it still stores the theme in fourth,
     * where every theme-reading branch looks for it.
     */
    public ContentRenderer(Object obj, ThemeColors appTheme, Object obj2, Object obj3, int i) {
        this.caseIndex = i;
        this.first = obj;
        this.fourth = appTheme;
        this.second = obj2;
        this.third = obj3;
    }

    /**
     * Alternate constructor that takes the theme first, also stored in fourth; the other three
     * values fill first to third in order.
     */
    public ContentRenderer(ThemeColors appTheme, Object obj, Object obj2, Object obj3, int i) {
        this.caseIndex = i;
        this.fourth = appTheme;
        this.first = obj;
        this.second = obj2;
        this.third = obj3;
    }
}
