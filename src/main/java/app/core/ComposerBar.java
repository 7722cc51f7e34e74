/*
 * Renders a chat input bar as a column containing a row with a multi-line text field. When device
 * is null, a round send button sits beside the field. Otherwise a second row holds a horizontally
 * scrolling strip (attach button, model chip, executor chip) followed by its own send button. The
 * constructor captures every value the bar reads, and invoke emits the layout nodes in a fixed
 * order on each composition pass. Click, focus and semantics callbacks are cached in remembered
 * slots and rebuilt only when a captured value changes, so the order of slot reads in invoke must
 * stay the same between passes.
 */
package app.core;

import androidx.compose.foundation.layout.LayoutWeightElement;

/**
 * Instances are immutable snapshots of the bar's inputs; invoke takes the composer and a changed
 * bitmask, emits the nodes and always returns UnitValue.INSTANCE.
 */
public final class ComposerBar implements Invokable2 {
    /**
     * Forwarded to TextInput.field and also used to pick the row's vertical alignment.
     */
    public final int minLines;
    /**
     * Only its nullness is read here: null keeps the send button inside the text row, and non-null
     * moves it into the bottom bar with the attach button and the two chips.
     */
    public final DeviceInfo device;
    public final ComposerUiState uiState;
    public final ThemeColors colors;
    public final String hint;
    /**
     * Read on each pass for the field's current string and captured by the value-change and
     * decoration callbacks; a different value, by changed, rebuilds the value-change callback.
     */
    public final StateBox text;
    public final CommandManager commands;
    public final RoomRequest request;
    /**
     * Enables the click handling of whichever send button is shown and picks accent versus
     * disabled colours for its icon surface.
     */
    public final boolean canSend;
    public final AttachmentList attachments;
    public final String sendDescription;
    /**
     * Captured only by the focus callback, which is created on the first composition and never
     * re-keyed, so later passes keep the first box seen.
     */
    public final StateBox focusState;
    /**
     * Combined with uiState.busy: the attach button is clickable and fully opaque only when this
     * is true and busy is false.
     */
    public final boolean attachEnabled;
    public final ImagePicker imagePicker;
    /**
     * Handed to the model chip's toggle callback; passing a different box rebuilds that callback.
     */
    public final StateBox modelMenuOpen;
    /**
     * Selects highlight instead of surfaceVariant for the executor chip and is passed on to that
     * chip's label content.
     */
    public final boolean executorActive;
    /**
     * Handed to the executor chip's toggle callback; passing a different box rebuilds that
     * callback.
     */
    public final StateBox executorMenuOpen;
    public final String modelName;
    public final String executorName;

    public ComposerBar(int minLines, DeviceInfo deviceInfo, ComposerUiState uiState, ThemeColors themeColors, String hint, StateBox text, CommandManager commandManager, RoomRequest roomRequest, boolean canSend, AttachmentList attachments, String sendDescription, StateBox focusState, boolean attachEnabled, ImagePicker imagePicker, StateBox modelMenuOpen, boolean executorActive, StateBox executorMenuOpen, String modelName, String executorName) {
        this.minLines = minLines;
        this.device = deviceInfo;
        this.uiState = uiState;
        this.colors = themeColors;
        this.hint = hint;
        this.text = text;
        this.commands = commandManager;
        this.request = roomRequest;
        this.canSend = canSend;
        this.attachments = attachments;
        this.sendDescription = sendDescription;
        this.focusState = focusState;
        this.attachEnabled = attachEnabled;
        this.imagePicker = imagePicker;
        this.modelMenuOpen = modelMenuOpen;
        this.executorActive = executorActive;
        this.executorMenuOpen = executorMenuOpen;
        this.modelName = modelName;
        this.executorName = executorName;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        UiComposer composer = (UiComposer) composerArg;
        int changed = (Integer) changedArg;
        BoxAlignment center = Alignments.center;
        VerticalAlignment centerVertically = Alignments.centerVertically;
        // Bit 0 and the low two bits of changed feed the render decision: when (changed & 3) == 2
        // the second argument is false, which lets shouldRender return false, and then the
        // previous output is kept through skipToGroupEnd at the bottom.
        if (composer.shouldRender(changed & 1, (changed & 3) != 2)) {
            EmptyModifier empty = EmptyModifier.INSTANCE;
            UiModifier columnModifier = androidx.compose.foundation.layout.c.j(androidx.compose.foundation.layout.d.e(empty, 1.0F), 6.0F, 4.0F);
            // The outer column spaces its children 2.0 apart and aligns them to the start edge.
            ColumnPolicy columnPolicy = ColumnPolicies.column(new SpacedArrangement(2.0F, new ArrangementAlign(1, (byte) 0)), Alignments.start, composer, 6);
            int columnHash = Long.hashCode(composer.keyHash);
            LocalsMap columnLocals = composer.currentLocals();
            UiModifier columnMaterialized = ComposeUi.materialize(composer, columnModifier);
            ComposeNodesHolder.Companion.getClass();
            NodeFactory constructor = ComposeNodeDefaults.constructor;
            // Every layout node follows the same sequence: build the policy, locals, key hash and
            // materialized modifier, then startNode, create on first insertion or reuse later,
            // then set policy, locals, key hash and modifier; each startNode is closed by a later
            // end(true).
            composer.startNode();
            if (composer.inserting) {
                composer.createNode(constructor);
            } else {
                composer.reuseNode();
            }
            NodeUpdater setPolicy = ComposeNodeDefaults.setPolicy;
            ComposeHelper.set(columnPolicy, composer, setPolicy);
            NodeUpdater setLocals = ComposeNodeDefaults.setLocals;
            ComposeHelper.set(columnLocals, composer, setLocals);
            NodeUpdater setKeyHash = ComposeNodeDefaults.setKeyHash;
            // The key hash is written only on insertion or when the remembered hash differs, so
            // unchanged passes do no redundant update.
            if (composer.inserting || !Equality.areEqual(composer.rememberedValue(), columnHash)) {
                ComposerUtil.applyKeyHash(columnHash, composer, columnHash, setKeyHash);
            }
            NodeUpdater setModifier = ComposeNodeDefaults.setModifier;
            ComposeHelper.set(columnMaterialized, composer, setModifier);

            UiModifier rowModifier = androidx.compose.foundation.layout.c.m(androidx.compose.foundation.layout.d.e(empty, 1.0F), 6.0F, 0.0F,
                    0.0F, 0.0F, 14);
            int minLines = this.minLines;
            // A multi-line field keeps the side buttons aligned to its bottom edge
            VerticalAlignment rowAlignment = minLines > 1 ? Alignments.bottom : centerVertically;
            // The text row spaces its children 8.0 apart.
            RowPolicy rowPolicy = RowPolicies.row(new SpacedArrangement(8.0F, new ArrangementAlign(1, (byte) 0)), rowAlignment, composer, 6);
            int rowHash = Long.hashCode(composer.keyHash);
            LocalsMap rowLocals = composer.currentLocals();
            UiModifier rowMaterialized = ComposeUi.materialize(composer, rowModifier);
            composer.startNode();
            if (composer.inserting) {
                composer.createNode(constructor);
            } else {
                composer.reuseNode();
            }
            ComposeHelper.set(rowPolicy, composer, setPolicy);
            ComposeHelper.set(rowLocals, composer, setLocals);
            if (composer.inserting || !Equality.areEqual(composer.rememberedValue(), rowHash)) {
                ComposerUtil.applyKeyHash(rowHash, composer, rowHash, setKeyHash);
            }
            ComposeHelper.set(rowMaterialized, composer, setModifier);

            StateBox text = this.text;
            String value = (String) text.getValue();
            boolean busy = this.uiState.busy;
            TextStyleSpec bodyStyle = ((TypeScale) composer.consume(TypeScaleLocals.LOCAL)).bodyStyle;
            ThemeColors themeColors = this.colors;
            long textColor = themeColors.textPrimary;
            long disabledContent = themeColors.onDisabled;
            long accentContent = themeColors.onAccent;
            long disabledContainer = themeColors.disabled;
            long accentContainer = themeColors.accent;
            // Only the colour of the body style is overridden, with textPrimary; the other
            // arguments keep the body style's values.
            TextStyleSpec style = TextStyleSpec.copy(bodyStyle, textColor, 0L, null, null, 0L, 0L, null, null, 16777214);
            SolidBrush cursor = new SolidBrush(themeColors.cursor);
            if (!(1.0F > 0.0)) {
                ArgumentChecks.fail("invalid weight; must be greater than zero");
            }
            // The field gets weight 1.0 with fill, so it takes the width left after the inline
            // send button, or the whole row when that button is absent.
            UiModifier fieldSize = androidx.compose.foundation.layout.d.i(new LayoutWeightElement(1.0F > Float.MAX_VALUE
                    ? Float.MAX_VALUE : 1.0F, true), 48.0F, 0.0F, 2);
            // This callback has no keys: it is built only when the slot still holds EMPTY, which
            // happens on the first composition.
            Object onFocusChanged = composer.rememberedValue();
            EmptyMarker emptyMarker = ComposerConstants.EMPTY;
            if (onFocusChanged == emptyMarker) {
                onFocusChanged = new StateLambda(this.focusState, 18);
                composer.updateRememberedValue(onFocusChanged);
            }
            UiModifier fieldTagged = androidx.compose.ui.platform.a.a(androidx.compose.ui.focus.a.b(fieldSize, (Invokable1) onFocusChanged), "composer.field");
            String hint = this.hint;
            // The hint semantics callback is rebuilt only when the hint string differs from the
            // one seen on the previous pass.
            boolean hintChanged = composer.changed(hint);
            Object hintSemantics = composer.rememberedValue();
            if (hintChanged || hintSemantics == emptyMarker) {
                hintSemantics = new DescriptionLambda(hint, 15);
                composer.updateRememberedValue(hintSemantics);
            }
            UiModifier fieldModifier = Semantics.semantics(fieldTagged, false, (Invokable1) hintSemantics);
            // The checks are joined with | rather than ||, so every check runs on every pass; each
            // one reads and updates its own remembered slot, and skipping one would shift the
            // slots read after it.
            boolean textChanged = composer.changed(text);
            CommandManager commandManager = this.commands;
            // text is compared with changed, while the command manager and the room request are
            // compared with changedInstance, so a new instance of either rebuilds the value-change
            // callback.
            boolean commandsChanged = textChanged | composer.changedInstance(commandManager);
            RoomRequest roomRequest = this.request;
            boolean inputChanged = commandsChanged | composer.changedInstance(roomRequest);
            Object onValueChange = composer.rememberedValue();
            if (inputChanged || onValueChange == emptyMarker) {
                onValueChange = new InputLambda(commandManager, roomRequest, text, 1);
                composer.updateRememberedValue(onValueChange);
            }
            // The field receives the current string, the remembered change callback, the tagged
            // semantics modifier, busy, the styled text, minLines and the cursor brush; the
            // decoration composable captures the colours, hint and text and is wrapped under a
            // fixed key so the same lambda slot is used on every pass.
            TextFields.basic(value, (Invokable1) onValueChange, fieldModifier, false, busy, style, null, null, false, 8, minLines, null, null, null, cursor,
                    Lambdas.composable(281199235, new DecorationLambda(themeColors, hint, text, 6), composer), composer, 805306368, 196608, 14792);

            DeviceInfo deviceInfo = this.device;
            boolean canSend = this.canSend;
            AttachmentList attachmentList = this.attachments;
            String sendDescription = this.sendDescription;
            // Each branch opens a group under its own key so the composer never matches one
            // branch's slots against the other; the else branch opens and closes an empty group to
            // keep the structure balanced.
            if (deviceInfo == null) {
                composer.startGroup(586263214);
                UiModifier sendSize = androidx.compose.foundation.layout.d.m(empty, 48.0F);
                CornerShape round = Shapes.ROUND;
                UiModifier sendClip = Draw.clip(sendSize, round);
                Role role = new Role(0);
                // The send callback captures the attachment list, command manager and room
                // request, and is rebuilt when any of them is a different instance; all three
                // checks run because of |.
                boolean sendChanged = composer.changedInstance(attachmentList) | composer.changedInstance(commandManager) | composer.changedInstance(roomRequest);
                Object onSend = composer.rememberedValue();
                if (sendChanged || onSend == emptyMarker) {
                    onSend = new RequestRetryAction(attachmentList, commandManager, roomRequest, 1);
                    composer.updateRememberedValue(onSend);
                }
                UiModifier sendClickable = androidx.compose.ui.platform.a.a(androidx.compose.foundation.a.d(sendClip, canSend, null, role, (Invokable0) onSend,
                        10), "composer.send");
                boolean sendDescriptionChanged = composer.changed(sendDescription);
                Object sendSemantics = composer.rememberedValue();
                if (sendDescriptionChanged || sendSemantics == emptyMarker) {
                    sendSemantics = new DescriptionLambda(sendDescription, 16);
                    composer.updateRememberedValue(sendSemantics);
                }
                UiModifier sendModifier = Semantics.semantics(sendClickable, false, (Invokable1) sendSemantics);
                LayoutPolicy sendPolicy = BoxPolicies.box(center, false);
                int sendHash = Long.hashCode(composer.keyHash);
                LocalsMap sendLocals = composer.currentLocals();
                UiModifier sendMaterialized = ComposeUi.materialize(composer, sendModifier);
                composer.startNode();
                if (composer.inserting) {
                    composer.createNode(constructor);
                } else {
                    composer.reuseNode();
                }
                ComposeHelper.set(sendPolicy, composer, setPolicy);
                ComposeHelper.set(sendLocals, composer, setLocals);
                if (composer.inserting || !Equality.areEqual(composer.rememberedValue(), sendHash)) {
                    ComposerUtil.applyKeyHash(sendHash, composer, sendHash, setKeyHash);
                }
                ComposeHelper.set(sendMaterialized, composer, setModifier);
                UiModifier iconSize = androidx.compose.foundation.layout.d.m(empty, 38.0F);
                // Example: canSend false gives the disabled container with onDisabled content, and
                // canSend true gives accent with onAccent.
                long container = canSend ? accentContainer : disabledContainer;
                long content = canSend ? accentContent : disabledContent;
                Surfaces.iconSurface(iconSize, round, container, content, 0.0F, 0.0F, null, ComposerIcons.send, composer, 12582918, 112);
                // end(true) closes the send box node, and end(false) closes the group opened for
                // this branch.
                composer.end(true);
                composer.end(false);
            } else {
                composer.startGroup(587574018);
                composer.end(false);
            }
            // Closes the text row, whose children are the field and, only when device is null, the
            // inline send button.
            composer.end(true);

            if (deviceInfo != null) {
                // The bottom bar exists only with device info; its group key differs from the
                // empty else group for the same reason as above.
                composer.startGroup(1494472994);
                UiModifier barModifier = androidx.compose.foundation.layout.c.m(androidx.compose.foundation.layout.d.e(empty, 1.0F), 0.0F,
                        0.0F, 0.0F, 2.0F, 7);
                // The bar row spaces its children 6.0 apart and centres them vertically.
                RowPolicy barPolicy = RowPolicies.row(new SpacedArrangement(6.0F, new ArrangementAlign(1, (byte) 0)), centerVertically, composer, 54);
                int barHash = Long.hashCode(composer.keyHash);
                LocalsMap barLocals = composer.currentLocals();
                UiModifier barMaterialized = ComposeUi.materialize(composer, barModifier);
                composer.startNode();
                if (composer.inserting) {
                    composer.createNode(constructor);
                } else {
                    composer.reuseNode();
                }
                ComposeHelper.set(barPolicy, composer, setPolicy);
                ComposeHelper.set(barLocals, composer, setLocals);
                if (composer.inserting || !Equality.areEqual(composer.rememberedValue(), barHash)) {
                    ComposerUtil.applyKeyHash(barHash, composer, barHash, setKeyHash);
                }
                ComposeHelper.set(barMaterialized, composer, setModifier);
                if (!(1.0F > 0.0)) {
                    ArgumentChecks.fail("invalid weight; must be greater than zero");
                }
                // The strip gets weight 1.0 with fill inside the bar, so it takes the width left
                // of the trailing send button; horizontalScroll with a state from
                // Scrolls.rememberState lets the attach button and chips scroll when they are
                // wider than that space.
                UiModifier chipsModifier = Scrolls.horizontalScroll(new LayoutWeightElement(1.0F > Float.MAX_VALUE ? Float.MAX_VALUE : 1.0F, true),
                        Scrolls.rememberState(composer), false);
                RowPolicy chipsPolicy = RowPolicies.row(new SpacedArrangement(6.0F, new ArrangementAlign(1, (byte) 0)), centerVertically, composer, 54);
                int chipsHash = Long.hashCode(composer.keyHash);
                LocalsMap chipsLocals = composer.currentLocals();
                UiModifier chipsMaterialized = ComposeUi.materialize(composer, chipsModifier);
                composer.startNode();
                if (composer.inserting) {
                    composer.createNode(constructor);
                } else {
                    composer.reuseNode();
                }
                ComposeHelper.set(chipsPolicy, composer, setPolicy);
                ComposeHelper.set(chipsLocals, composer, setLocals);
                if (composer.inserting || !Equality.areEqual(composer.rememberedValue(), chipsHash)) {
                    ComposerUtil.applyKeyHash(chipsHash, composer, chipsHash, setKeyHash);
                }
                ComposeHelper.set(chipsMaterialized, composer, setModifier);
                // The attach description is looked up from a string resource on every pass; its
                // semantics callback is rebuilt only when the resulting string changes.
                String attachDescription = StringResources.get(com.torderel.app.R.string.ai_attach, composer);
                UiModifier attachSize = androidx.compose.foundation.layout.d.m(empty, 48.0F);
                CornerShape round = Shapes.ROUND;
                UiModifier attachClip = Draw.clip(attachSize, round);
                boolean attachEnabled = this.attachEnabled;
                // Example: busy false and attachEnabled true gives a clickable button at alpha
                // 1.0; busy true disables clicks and dims the icon to 0.38, whatever attachEnabled
                // is.
                boolean attachClickable = !busy && attachEnabled;
                Role attachRole = new Role(0);
                ImagePicker picker = this.imagePicker;
                boolean pickerChanged = composer.changedInstance(picker);
                Object onAttach = composer.rememberedValue();
                // The attach callback is rebuilt only when the image picker is a different
                // instance.
                if (pickerChanged || onAttach == emptyMarker) {
                    onAttach = new PickerLambda(picker, 1);
                    composer.updateRememberedValue(onAttach);
                }
                UiModifier attachClickableModifier = androidx.compose.ui.platform.a.a(androidx.compose.foundation.a.d(attachClip, attachClickable, null, attachRole, (Invokable0) onAttach,
                        10), "composer.attach");
                boolean attachDescriptionChanged = composer.changed(attachDescription);
                Object attachSemantics = composer.rememberedValue();
                if (attachDescriptionChanged || attachSemantics == emptyMarker) {
                    attachSemantics = new DescriptionLambda(attachDescription, 17);
                    composer.updateRememberedValue(attachSemantics);
                }
                UiModifier attachModifier = Semantics.semantics(attachClickableModifier, false, (Invokable1) attachSemantics);
                LayoutPolicy attachPolicy = BoxPolicies.box(center, false);
                int attachHash = Long.hashCode(composer.keyHash);
                LocalsMap attachLocals = composer.currentLocals();
                UiModifier attachMaterialized = ComposeUi.materialize(composer, attachModifier);
                composer.startNode();
                if (composer.inserting) {
                    composer.createNode(constructor);
                } else {
                    composer.reuseNode();
                }
                ComposeHelper.set(attachPolicy, composer, setPolicy);
                ComposeHelper.set(attachLocals, composer, setLocals);
                if (composer.inserting || !Equality.areEqual(composer.rememberedValue(), attachHash)) {
                    ComposerUtil.applyKeyHash(attachHash, composer, attachHash, setKeyHash);
                }
                ComposeHelper.set(attachMaterialized, composer, setModifier);
                IconHolder attachIconHolder = AttachIcons.holder;
                VectorIcon attachIcon = AttachIcons.attach();
                // The icon is dimmed while attaching is unavailable
                long attachTint = ColorMath.withAlpha(!busy && attachEnabled ? 1.0F : 0.38F, themeColors.iconTint);
                IconView.draw(attachIcon, null, androidx.compose.foundation.layout.d.m(empty, 19.0F), attachTint, composer, 432, 0);
                // Closes the attach box node; the scrolling strip stays open for the two chips.
                composer.end(true);

                CornerShape modelShape = Shapes.rounded(14.0F);
                long modelColor = themeColors.surfaceVariant;
                UiModifier modelModifier = androidx.compose.ui.platform.a.a(androidx.compose.foundation.layout.d.i(empty, 48.0F, 0.0F, 2),
                        "composer.host.model");
                StateBox modelMenuOpen = this.modelMenuOpen;
                // The model toggle callback is rebuilt when the menu-open box differs from the
                // previous pass.
                boolean modelMenuChanged = composer.changed(modelMenuOpen);
                Object onModelClick = composer.rememberedValue();
                if (modelMenuChanged || onModelClick == emptyMarker) {
                    onModelClick = new ToggleLambda(modelMenuOpen, 15);
                    composer.updateRememberedValue(onModelClick);
                }
                Surfaces.clickableSurface((Invokable0) onModelClick, modelModifier, false, modelShape, modelColor, 0L, 0.0F, null, null,
                        Lambdas.composable(-2145611882, new ExecutorLambda(false, themeColors, this.modelName, 1), composer), composer, 0, 996);

                CornerShape executorShape = Shapes.rounded(14.0F);
                boolean executorActive = this.executorActive;
                long executorColor;
                // Example: executorActive true paints the chip with highlight, and false paints it
                // with surfaceVariant, the same colour as the model chip.
                if (executorActive) {
                    executorColor = themeColors.highlight;
                } else {
                    executorColor = themeColors.surfaceVariant;
                }
                UiModifier executorModifier = androidx.compose.ui.platform.a.a(androidx.compose.foundation.layout.d.i(empty, 48.0F, 0.0F, 2),
                        "composer.host.executor");
                StateBox executorMenuOpen = this.executorMenuOpen;
                boolean executorMenuChanged = composer.changed(executorMenuOpen);
                Object onExecutorClick = composer.rememberedValue();
                if (executorMenuChanged || onExecutorClick == emptyMarker) {
                    onExecutorClick = new ToggleLambda(executorMenuOpen, 14);
                    composer.updateRememberedValue(onExecutorClick);
                }
                Surfaces.clickableSurface((Invokable0) onExecutorClick, executorModifier, false, executorShape, executorColor, 0L, 0.0F, null, null,
                        Lambdas.composable(-380360129, new ExecutorLambda(executorActive, themeColors, this.executorName, 1), composer), composer, 0, 996);
                // Closes the scrolling strip, so the send button that follows is a direct child of
                // the bar row and never scrolls.
                composer.end(true);

                UiModifier sendClip = Draw.clip(androidx.compose.foundation.layout.d.m(empty, 48.0F), round);
                Role sendRole = new Role(0);
                // This send callback uses the same captures and re-keying as the inline one, but
                // it reads its own slots because only one of the two branches runs in a pass.
                boolean sendChanged = composer.changedInstance(attachmentList) | composer.changedInstance(commandManager) | composer.changedInstance(roomRequest);
                Object onSend = composer.rememberedValue();
                if (sendChanged || onSend == emptyMarker) {
                    onSend = new RequestRetryAction(attachmentList, commandManager, roomRequest, 0);
                    composer.updateRememberedValue(onSend);
                }
                UiModifier sendClickable = androidx.compose.ui.platform.a.a(androidx.compose.foundation.a.d(sendClip, canSend, null, sendRole, (Invokable0) onSend,
                        10), "composer.send");
                boolean sendDescriptionChanged = composer.changed(sendDescription);
                Object sendSemantics = composer.rememberedValue();
                if (sendDescriptionChanged || sendSemantics == emptyMarker) {
                    sendSemantics = new DescriptionLambda(sendDescription, 14);
                    composer.updateRememberedValue(sendSemantics);
                }
                UiModifier sendModifier = Semantics.semantics(sendClickable, false, (Invokable1) sendSemantics);
                LayoutPolicy sendPolicy = BoxPolicies.box(center, false);
                int sendHash = Long.hashCode(composer.keyHash);
                LocalsMap sendLocals = composer.currentLocals();
                UiModifier sendMaterialized = ComposeUi.materialize(composer, sendModifier);
                composer.startNode();
                if (composer.inserting) {
                    composer.createNode(constructor);
                } else {
                    composer.reuseNode();
                }
                ComposeHelper.set(sendPolicy, composer, setPolicy);
                ComposeHelper.set(sendLocals, composer, setLocals);
                if (composer.inserting || !Equality.areEqual(composer.rememberedValue(), sendHash)) {
                    ComposerUtil.applyKeyHash(sendHash, composer, sendHash, setKeyHash);
                }
                ComposeHelper.set(sendMaterialized, composer, setModifier);
                // The colour choice matches the inline send button: accent colours when canSend is
                // true, disabled colours otherwise.
                Surfaces.iconSurface(androidx.compose.foundation.layout.d.m(empty, 38.0F), round, canSend ? accentContainer : disabledContainer, canSend ? accentContent : disabledContent, 0.0F, 0.0F, null,
                        ComposerIcons.sendInRow, composer, 12582918, 112);
                // The three ends close, in order, the send box node, the bar row node and the
                // group opened for the bar branch.
                composer.end(true);
                composer.end(true);
                composer.end(false);
            } else {
                composer.startGroup(1500883422);
                composer.end(false);
            }
            // Closes the outer column; its children are the text row and, when device info is
            // present, the bar.
            composer.end(true);
        } else {
            // Reached when shouldRender declines the pass; the previous output is kept as it is.
            composer.skipToGroupEnd();
        }
        return UnitValue.INSTANCE;
    }
}
