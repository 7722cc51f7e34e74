/*
 * Renders a chat composer as a composable body: a full-width column holds an optional header row,
 * a single text field for the draft, and a toolbar row. The header row shows either a host picker
 * or a persona chip with a bot-mode exit button. The toolbar row holds the attach button and menu,
 * a model picker, the voice button and a status row. Every input is captured once as a final
 * field, and invoke reads them on each recomposition. Click handlers are kept in composer slots
 * and rebuilt only when the values they capture change. Several handlers share attachMenuState.
 * Each startReusableNode or startReplaceGroup is closed by a matching end call, in reverse order
 * of opening.
 */
package app.core;

import kotlin.jvm.functions.Function2;
import androidx.compose.foundation.layout.LayoutWeightElement;

/**
 * Takes (Composer, Integer change flags) and returns Unit, so a parent can call it as content; the
 * fields are the only state it reads.
 */
public final class AiComposerBar implements Function2 {
    public final boolean hostMode;
    public final BotPersona persona;
    public final boolean busy;
    public final ThemeColors colors;
    public final String composerLabel;
    public final String draftText;
    /**
     * Receives each edit from the text field. The field only ever shows draftText, so the caller
     * must feed the new text back through a new instance for typing to appear.
     */
    public final Transform onDraftTextChange;
    /**
     * Null means no device is selected; in host mode that disables the host picker chip.
     */
    public final DeviceInfo selectedDevice;
    public final boolean controlsEnabled;
    /**
     * Checked with composer.changed so the bot-mode exit, attachment and status-command handlers
     * are rebuilt when a different state object is passed.
     */
    public final MutableState botModeState;
    public final MutableState hostPickerState;
    public final boolean hostActive;
    public final String hostLabel;
    public final MutableState personaPickerState;
    public final MutableState composerFocusState;
    public final Supplier2 onVoiceClick;
    public final boolean statusVisible;
    public final String statusText;
    public final String statusDetail;
    public final AttachmentList attachments;
    public final Supplier2 onStatusAction;
    public final boolean attachEnabled;
    public final ImagePicker imagePicker;
    public final ImagePicker filePicker;
    public final Supplier2 onAttachAction;
    /**
     * Holds a Boolean that decides whether the attach menu is shown. It is shared by the toggle,
     * dismiss, image, file, attach and attachment handlers.
     */
    public final MutableState attachMenuState;
    public final MutableState modelPickerState;
    public final MutableState peerPickerState;
    public final String modelName;
    /**
     * Holds a DictationUiState; only its status is read, to switch the voice button between
     * stop and microphone.
     */
    public final MutableState voiceState;

    /**
     * Stores every argument unchanged with no checks. A null persona or selectedDevice is a
     * meaningful case that invoke branches on.
     */
    public AiComposerBar(boolean hostMode, BotPersona persona, boolean busy, ThemeColors colors, String composerLabel,
            String draftText, Transform onDraftTextChange, DeviceInfo selectedDevice, boolean controlsEnabled,
            MutableState botModeState, MutableState hostPickerState, boolean hostActive, String hostLabel,
            MutableState personaPickerState, MutableState composerFocusState, Supplier2 onVoiceClick,
            boolean statusVisible, String statusText, String statusDetail, AttachmentList attachments,
            Supplier2 onStatusAction, boolean attachEnabled, ImagePicker imagePicker, ImagePicker filePicker,
            Supplier2 onAttachAction, MutableState attachMenuState, MutableState modelPickerState,
            MutableState peerPickerState, String modelName, MutableState voiceState) {
        this.hostMode = hostMode;
        this.persona = persona;
        this.busy = busy;
        this.colors = colors;
        this.composerLabel = composerLabel;
        this.draftText = draftText;
        this.onDraftTextChange = onDraftTextChange;
        this.selectedDevice = selectedDevice;
        this.controlsEnabled = controlsEnabled;
        this.botModeState = botModeState;
        this.hostPickerState = hostPickerState;
        this.hostActive = hostActive;
        this.hostLabel = hostLabel;
        this.personaPickerState = personaPickerState;
        this.composerFocusState = composerFocusState;
        this.onVoiceClick = onVoiceClick;
        this.statusVisible = statusVisible;
        this.statusText = statusText;
        this.statusDetail = statusDetail;
        this.attachments = attachments;
        this.onStatusAction = onStatusAction;
        this.attachEnabled = attachEnabled;
        this.imagePicker = imagePicker;
        this.filePicker = filePicker;
        this.onAttachAction = onAttachAction;
        this.attachMenuState = attachMenuState;
        this.modelPickerState = modelPickerState;
        this.peerPickerState = peerPickerState;
        this.modelName = modelName;
        this.voiceState = voiceState;
    }

    /**
     * Builds the layout tree by hand. For every layout node it starts a reusable node, then
     * creates it on first insertion or reuses it otherwise. It then sets the measure policy,
     * composition locals, key hash and modifier, in that order, and finally closes the node with
     * end(true).
     */
    @Override
    public final Object invoke(Object p0, Object p1) {
        Composer composer = (Composer) p0;
        int flags = (Integer) p1;
        VerticalAlignment rowAlignment = Alignment.CenterVertically;
        // The second argument is false only when the low two flag bits equal 2 (for example flags
        // 2 or 6). When shouldExecute returns false, nothing is emitted and the group is skipped
        // as a whole.
        if (composer.shouldExecute(flags & 1, (flags & 3) != 2)) {
            ModifierCompanion modifier = ModifierCompanion.INSTANCE;
            Modifier columnModifier = androidx.compose.foundation.layout.c.j(androidx.compose.foundation.layout.d.e(modifier, 1.0F), 6.0F, 4.0F);
            ColumnPolicy columnPolicy = ColumnLayout.columnMeasurePolicy(Arrangement.Top, Alignment.Start, composer, 0);
            int columnKeyHash = Long.hashCode(composer.compoundKeyHash);
            ComposeContext columnLocals = composer.currentCompositionLocalMap();
            Modifier columnMaterialized = ComposeUi.materializeModifier(composer, columnModifier);
            NodeFactory nodeFactory = ComposeNodeDefaults.Constructor;
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            NodeUpdater setMeasurePolicy = ComposeNodeDefaults.SetMeasurePolicy;
            ComposeHelper.set(columnPolicy, composer, setMeasurePolicy);
            NodeUpdater setLocals = ComposeNodeDefaults.SetCompositionLocalMap;
            ComposeHelper.set(columnLocals, composer, setLocals);
            NodeUpdater setKeyHash = ComposeNodeDefaults.SetCompositeKeyHash;
            // The key hash is written only on first insertion or when the stored hash differs, so
            // an unchanged node is not updated again.
            if (composer.inserting || !Equality.areEqual(composer.rememberedValue(), columnKeyHash)) {
                ComposerUtil.applyCompositeKeyHash(columnKeyHash, composer, columnKeyHash, setKeyHash);
            }
            NodeUpdater setModifier = ComposeNodeDefaults.SetModifier;
            ComposeHelper.set(columnMaterialized, composer, setModifier);
            boolean hostMode = this.hostMode;
            BotPersona persona = this.persona;
            ThemeColors colors = this.colors;
            boolean controlsEnabled = this.controlsEnabled;
            MutableState botModeState = this.botModeState;
            // rememberedValue returns this marker for a slot that has never been filled, which is
            // how each handler below knows it must be created.
            EmptyValue empty = EmptyMarker.EMPTY;
            // Header row: host picker in host mode, otherwise persona chip with a bot-mode exit button
            if (!hostMode && persona == null) {
                composer.startReplaceGroup(1634977217);
                composer.end(false);
            } else {
                composer.startReplaceGroup(1632370303);
                Modifier headerModifier = androidx.compose.foundation.layout.c.k(androidx.compose.foundation.layout.d.e(modifier, 1.0F), 8.0F,
                        0.0F, 2);
                RowPolicy headerPolicy = RowLayout.rowMeasurePolicy(new SpacedArrangement(4.0F, new SpacingAlignment(1, (byte) 0)), rowAlignment, composer, 54);
                int headerKeyHash = Long.hashCode(composer.compoundKeyHash);
                ComposeContext headerLocals = composer.currentCompositionLocalMap();
                Modifier headerMaterialized = ComposeUi.materializeModifier(composer, headerModifier);
                composer.startReusableNode();
                if (composer.inserting) {
                    composer.createNode(nodeFactory);
                } else {
                    composer.useNode();
                }
                ComposeHelper.set(headerPolicy, composer, setMeasurePolicy);
                ComposeHelper.set(headerLocals, composer, setLocals);
                if (composer.inserting || !Equality.areEqual(composer.rememberedValue(), headerKeyHash)) {
                    ComposerUtil.applyCompositeKeyHash(headerKeyHash, composer, headerKeyHash, setKeyHash);
                }
                ComposeHelper.set(headerMaterialized, composer, setModifier);
                // Host mode takes precedence: even when a persona is set, only the host picker is
                // drawn.
                if (hostMode) {
                    composer.startReplaceGroup(470958314);
                    // The host chip is enabled only when a device is selected, independent of
                    // controlsEnabled.
                    boolean hasDevice = selectedDevice != null;
                    Modifier hostPickerModifier = androidx.compose.ui.platform.a.a(androidx.compose.foundation.layout.d.i(modifier, 48.0F, 0.0F, 2),
                            "host.executor.picker");
                    Object hostPickerClick = composer.rememberedValue();
                    // This handler has no change keys. It is built once on first composition and
                    // then reused, wrapping the hostPickerState it saw at that time.
                    if (hostPickerClick == empty) {
                        hostPickerClick = new StateCallback(hostPickerState, 17);
                        composer.updateRememberedValue(hostPickerClick);
                    }
                    // The chip content is a composable lambda showing hostLabel and the hostActive
                    // flag in the theme colors.
                    ChipButtons.chip((Supplier2) hostPickerClick, hostPickerModifier, hasDevice, null, null, null,
                            Cleanup.composableLambda(-298873302, new ExecutorLambda(hostActive, colors, hostLabel, 1), composer),
                            composer, 805306422, 504);
                    composer.end(false);
                } else {
                    composer.startReplaceGroup(471977594);
                    // The non-host branch opens a nested replace group with a different key for
                    // the persona and no-persona cases, so switching between them replaces the
                    // chip rather than reusing its slots.
                    if (persona != null) {
                        composer.startReplaceGroup(472029519);
                        // The persona chip takes a weight of 1 without filling, which leaves room
                        // for the exit button in the same row.
                        Modifier personaChipModifier = androidx.compose.ui.platform.a.a(androidx.compose.foundation.layout.d.i(new LayoutWeightElement(1.0F,
                                false), 48.0F, 0.0F, 2), "ai.bot.persona.chip");
                        Object personaChipClick = composer.rememberedValue();
                        if (personaChipClick == empty) {
                            personaChipClick = new StateCallback(personaPickerState, 18);
                            composer.updateRememberedValue(personaChipClick);
                        }
                        ChipButtons.chip((Supplier2) personaChipClick, personaChipModifier, controlsEnabled, null, null, null,
                                Cleanup.composableLambda(1120223750, new PersonaChipContent(persona, 0), composer), composer,
                                805306374, 504);
                        IconSet defaultIcons = Icons.Default;
                        ImageVector botModeIcon = (ImageVector) Icons.botModeIcon.getValue();
                        String botModeLabel = ChatUtils.getStringResource(com.torderel.app.R.string.ai_bot_mode, composer);
                        boolean botModeChanged = composer.changed(botModeState);
                        Object exitBotMode = composer.rememberedValue();
                        // Unlike the chip handler, the exit handler is rebuilt when botModeState
                        // changes as well as on first use.
                        if (botModeChanged || exitBotMode == empty) {
                            exitBotMode = new StateCallback(botModeState, 19);
                            composer.updateRememberedValue(exitBotMode);
                        }
                        AppHelpers.iconButton(botModeIcon, botModeLabel, controlsEnabled, (Supplier2) exitBotMode,
                                androidx.compose.ui.platform.a.a(modifier, "ai.bot.exit"), composer, 24576);
                        composer.end(false);
                    } else {
                        composer.startReplaceGroup(473183680);
                        composer.end(false);
                    }
                    composer.end(false);
                }
                // end(true) closes the header row node; the end(false) after it closes the replace
                // group opened for the header.
                composer.end(true);
                composer.end(false);
            }
            boolean busy = this.busy;
            // While busy, both the text field and the voice button are disabled. Other controls
            // follow controlsEnabled or attachEnabled instead.
            boolean inputEnabled = !busy;
            CompositionLocal typographyLocal = TypographyLocals.LocalTypography;
            // The body text style is read from the typography composition local and recoloured
            // with onSurface, so the draft text follows the theme.
            TextStyle composerStyle = TextStyle.copy(((AppTheme) composer.consume(typographyLocal)).bodyStyle, colors.onSurface, 0L, null, null, 0L, 0L, null, null, 16777214);
            SolidBrush cursorColor = new SolidBrush(colors.primary);
            Modifier composerSize = androidx.compose.foundation.layout.d.i(androidx.compose.foundation.layout.d.e(modifier, 1.0F), 48.0F,
                    0.0F, 2);
            Object focusHandler = composer.rememberedValue();
            // The focus handler is created once and reports focus changes into composerFocusState.
            if (focusHandler == empty) {
                focusHandler = new StateCallback(composerFocusState, 8);
                composer.updateRememberedValue(focusHandler);
            }
            // The focus handler is attached before the content description, and composerLabel is
            // used as the field's accessible label.
            Modifier composerModifier = AppHelpers.contentDescription(androidx.compose.ui.platform.a.a(androidx.compose.ui.focus.a.b(composerSize, (Transform) focusHandler), "ai.composer"),
                    composerLabel);
            String text = draftText;
            // The placeholder lambda receives the current draft and colors and decides for itself
            // what to show.
            ContentBlock placeholder = Cleanup.composableLambda(511856132, new DraftDecoration(text, colors, 0), composer);
            // This is a controlled field: it displays draftText and reports edits through
            // onDraftTextChange, and it keeps no text of its own.
            TextField.textField(text, onDraftTextChange, composerModifier, inputEnabled, false, composerStyle, null, null, false, 5, 0, null, null, null, cursorColor, placeholder, composer, 805306368, 196608,
                    15824);
            // Toolbar row: attach menu, model picker, voice input and status
            Modifier toolbarModifier = androidx.compose.foundation.layout.d.e(modifier, 1.0F);
            RowPolicy toolbarPolicy = RowLayout.rowMeasurePolicy(Arrangement.Start, rowAlignment, composer, 48);
            int toolbarKeyHash = Long.hashCode(composer.compoundKeyHash);
            ComposeContext toolbarLocals = composer.currentCompositionLocalMap();
            Modifier toolbarMaterialized = ComposeUi.materializeModifier(composer, toolbarModifier);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            ComposeHelper.set(toolbarPolicy, composer, setMeasurePolicy);
            ComposeHelper.set(toolbarLocals, composer, setLocals);
            if (composer.inserting || !Equality.areEqual(composer.rememberedValue(), toolbarKeyHash)) {
                ComposerUtil.applyCompositeKeyHash(toolbarKeyHash, composer, toolbarKeyHash, setKeyHash);
            }
            ComposeHelper.set(toolbarMaterialized, composer, setModifier);
            // The attach button and its menu share one TopStart box, so the menu is composed
            // inside the same parent as the button.
            BoxAlignment boxAlignment = Alignment.TopStart;
            BoxPolicy attachBoxPolicy = BoxLayout.boxMeasurePolicy(boxAlignment, false);
            int attachKeyHash = Long.hashCode(composer.compoundKeyHash);
            ComposeContext attachLocals = composer.currentCompositionLocalMap();
            Modifier attachMaterialized = ComposeUi.materializeModifier(composer, modifier);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            ComposeHelper.set(attachBoxPolicy, composer, setMeasurePolicy);
            ComposeHelper.set(attachLocals, composer, setLocals);
            if (composer.inserting || !Equality.areEqual(composer.rememberedValue(), attachKeyHash)) {
                ComposerUtil.applyCompositeKeyHash(attachKeyHash, composer, attachKeyHash, setKeyHash);
            }
            ComposeHelper.set(attachMaterialized, composer, setModifier);
            IconSet iconSet = Icons.Default;
            ImageVector attachIcon = Icons.attachIcon();
            String attachLabel = ChatUtils.getStringResource(com.torderel.app.R.string.ai_attach, composer);
            Object toggleAttachMenu = composer.rememberedValue();
            MutableState attachMenuState = this.attachMenuState;
            // The toggle handler is created once and flips attachMenuState; the dismiss handler
            // below is likewise created once.
            if (toggleAttachMenu == empty) {
                toggleAttachMenu = new StateCallback(attachMenuState, 20);
                composer.updateRememberedValue(toggleAttachMenu);
            }
            Supplier2 attachClick = (Supplier2) toggleAttachMenu;
            Modifier attachModifier = androidx.compose.ui.platform.a.a(modifier, "ai.attach");
            AppHelpers.iconButton(attachIcon, attachLabel, attachEnabled, attachClick, attachModifier, composer, 27648);
            // Reading the state here makes this body recompose when the menu opens or closes.
            boolean attachMenuOpen = (Boolean) attachMenuState.getValue();
            boolean hasPersona = persona != null;
            Object dismissAttachMenu = composer.rememberedValue();
            if (dismissAttachMenu == empty) {
                dismissAttachMenu = new StateCallback(attachMenuState, 21);
                composer.updateRememberedValue(dismissAttachMenu);
            }
            Supplier2 onDismiss = (Supplier2) dismissAttachMenu;
            ImagePicker imagePicker = this.imagePicker;
            // A non-short-circuit | is used so that both changed checks always run. Each check
            // reads and updates its own composer slot; skipping one would shift every later
            // comparison onto the wrong slot.
            boolean imagePickerChanged = composer.changedInstance(imagePicker) | composer.changedBoolean(hostMode);
            Object pickImage = composer.rememberedValue();
            if (imagePickerChanged || pickImage == empty) {
                // The image and file handlers differ only in the picker and the last constructor
                // argument, and both also capture hostMode and the menu state.
                pickImage = new HandlerCallback(imagePicker, hostMode, attachMenuState, 1);
                composer.updateRememberedValue(pickImage);
            }
            Supplier2 onPickImage = (Supplier2) pickImage;
            ImagePicker filePicker = this.filePicker;
            boolean filePickerChanged = composer.changedInstance(filePicker) | composer.changedBoolean(hostMode);
            Object pickFile = composer.rememberedValue();
            if (filePickerChanged || pickFile == empty) {
                pickFile = new HandlerCallback(filePicker, hostMode, attachMenuState, 0);
                composer.updateRememberedValue(pickFile);
            }
            Supplier2 onPickFile = (Supplier2) pickFile;
            Supplier2 onAttachAction = this.onAttachAction;
            boolean attachActionChanged = composer.changed(onAttachAction);
            Object attachAction = composer.rememberedValue();
            if (attachActionChanged || attachAction == empty) {
                // The attach action is wrapped together with attachMenuState and rebuilt whenever
                // onAttachAction changes.
                attachAction = new ResetFlagAction(onAttachAction, attachMenuState, 4);
                composer.updateRememberedValue(attachAction);
            }
            Supplier2 onAttach = (Supplier2) attachAction;
            AttachmentList attachments = this.attachments;
            // The attachment handler captures attachments, persona, the menu state and
            // botModeState, so a change to any of its three keyed inputs rebuilds it.
            boolean attachmentsChanged = composer.changedInstance(attachments) | composer.changed(botModeState) | composer.changedInstance(persona);
            Object attachmentsAction = composer.rememberedValue();
            if (attachmentsChanged || attachmentsAction == empty) {
                attachmentsAction = new TaskRunner(attachments, persona, attachMenuState, botModeState, 4);
                composer.updateRememberedValue(attachmentsAction);
            }
            // hasPersona and hostMode are passed so the menu can vary its entries; the menu itself
            // decides what these flags change.
            AppHelpers.attachMenu(attachMenuOpen, hostMode, hasPersona, onDismiss, onPickImage, onPickFile, onAttach, (Supplier2) attachmentsAction, composer, 3072);
            // Closes the attach box node before the model picker box opens.
            composer.end(true);
            // The weight is the constant 1, so this check never fails here. It only fires if the
            // value is changed to zero or less.
            if (!(1.0F > 0.0)) {
                Checks.requireFailed("invalid weight; must be greater than zero");
            }
            // The weight is clamped to Float.MAX_VALUE, and fill is true, so the model box takes
            // all toolbar width left between the attach box and the voice and status controls.
            LayoutWeightElement modelWeight = new LayoutWeightElement(1.0F > Float.MAX_VALUE ? Float.MAX_VALUE : 1.0F, true);
            BoxPolicy modelBoxPolicy = BoxLayout.boxMeasurePolicy(boxAlignment, false);
            int modelBoxKeyHash = Long.hashCode(composer.compoundKeyHash);
            ComposeContext modelBoxLocals = composer.currentCompositionLocalMap();
            Modifier modelBoxMaterialized = ComposeUi.materializeModifier(composer, modelWeight);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            ComposeHelper.set(modelBoxPolicy, composer, setMeasurePolicy);
            ComposeHelper.set(modelBoxLocals, composer, setLocals);
            if (composer.inserting || !Equality.areEqual(composer.rememberedValue(), modelBoxKeyHash)) {
                ComposerUtil.applyCompositeKeyHash(modelBoxKeyHash, composer, modelBoxKeyHash, setKeyHash);
            }
            ComposeHelper.set(modelBoxMaterialized, composer, setModifier);
            Modifier modelShape = AppHelpers.clip(androidx.compose.foundation.layout.d.i(modifier, 48.0F, 0.0F, 2), Shapes.rounded(16.0F));
            Role buttonRole = new Role(0);
            boolean hostModeChanged = composer.changedBoolean(hostMode);
            Object openModelPicker = composer.rememberedValue();
            // The model picker handler captures both modelPickerState and peerPickerState. It is
            // rebuilt only when hostMode flips, since hostMode is its only change key.
            if (hostModeChanged || openModelPicker == empty) {
                openModelPicker = new ModelPickerClick(0, modelPickerState, peerPickerState, hostMode);
                composer.updateRememberedValue(openModelPicker);
            }
            // The click handling receives controlsEnabled and the picker handler, and the ai_model
            // string becomes the accessible description of the whole picker row.
            Modifier modelPickerModifier = AppHelpers.contentDescription(androidx.compose.ui.platform.a.a(androidx.compose.foundation.layout.c.k(androidx.compose.foundation.a.d(modelShape,
                    controlsEnabled, null, buttonRole, (Supplier2) openModelPicker, 10), 6.0F, 0.0F, 2), "ai.model.picker"),
                    ChatUtils.getStringResource(com.torderel.app.R.string.ai_model, composer));
            RowPolicy modelRowPolicy = RowLayout.rowMeasurePolicy(new SpacedArrangement(5.0F, new SpacingAlignment(1, (byte) 0)), rowAlignment, composer, 54);
            int modelRowKeyHash = Long.hashCode(composer.compoundKeyHash);
            ComposeContext modelRowLocals = composer.currentCompositionLocalMap();
            Modifier modelRowMaterialized = ComposeUi.materializeModifier(composer, modelPickerModifier);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            ComposeHelper.set(modelRowPolicy, composer, setMeasurePolicy);
            ComposeHelper.set(modelRowLocals, composer, setLocals);
            if (composer.inserting || !Equality.areEqual(composer.rememberedValue(), modelRowKeyHash)) {
                ComposerUtil.applyCompositeKeyHash(modelRowKeyHash, composer, modelRowKeyHash, setKeyHash);
            }
            ComposeHelper.set(modelRowMaterialized, composer, setModifier);
            TextStyle modelStyle = ((AppTheme) composer.consume(typographyLocal)).labelStyle;
            long modelColor;
            // The model name dims to onSurfaceVariant when controls are disabled.
            if (controlsEnabled) {
                modelColor = colors.onSurface;
            } else {
                modelColor = colors.onSurfaceVariant;
            }
            float weight = 1.0F;
            if (!(1.0F > 0.0)) {
                Checks.requireFailed("invalid weight; must be greater than zero");
            }
            // The name gets weight 1 without fill, so a long name yields space to the drop-down
            // icon rather than pushing it out of the row.
            LayoutWeightElement modelNameWeight = new LayoutWeightElement(1.0F > Float.MAX_VALUE ? Float.MAX_VALUE : weight, false);
            Texts.text(modelName, modelNameWeight, modelColor, 0L, null, null, 0L, null, 0L, 2, false, 1, 0, modelStyle, composer, 0, 3120, 55288);
            ImageVector dropDownIcon = Icons.dropDownIcon();
            long iconTint = colors.onSurfaceVariant;
            // The null description makes the arrow decorative, since the row already carries its
            // own description.
            IconView.icon(dropDownIcon, null, androidx.compose.foundation.layout.d.m(modifier, 15.0F), iconTint, composer, 432, 0);
            // The first end closes the model row and the second closes the weighted box.
            composer.end(true);
            composer.end(true);
            MutableState voiceState = this.voiceState;
            // status is read here and again for the label. Both reads come from the same state
            // value, so the icon and label always agree.
            SpeechStatus status = ((DictationUiState) voiceState.getValue()).status;
            SpeechStatus listening = SpeechStatus.LISTENING;
            // While listening, the stop icon and stop label are shown; any other status shows the
            // microphone and voice-input label.
            ImageVector voiceIcon = status == listening ? (ImageVector) Icons.stopIcon.getValue() : (ImageVector) Icons.micIcon.getValue();
            String voiceLabel = ChatUtils.getStringResource(((DictationUiState) voiceState.getValue()).status == listening ? com.torderel.app.R.string.ai_voice_stop
                    : com.torderel.app.R.string.ai_voice_input, composer);
            Modifier voiceModifier = androidx.compose.ui.platform.a.a(modifier, "ai.voice");
            AppHelpers.iconButton(voiceIcon, voiceLabel, inputEnabled, onVoiceClick, voiceModifier, composer, 24576);
            // The status command is rebuilt when the attachments instance or botModeState changes.
            boolean commandChanged = composer.changedInstance(attachments) | composer.changed(botModeState);
            Object statusCommand = composer.rememberedValue();
            if (commandChanged || statusCommand == empty) {
                statusCommand = new StopTurnAction(attachments, botModeState, 0);
                composer.updateRememberedValue(statusCommand);
            }
            Supplier2 onStatusCommand = (Supplier2) statusCommand;
            // The status row receives busy and the visibility flag along with both the built
            // command handler and the caller's onStatusAction.
            AppHelpers.DualActionContent(busy, statusVisible, statusText, statusDetail, onStatusCommand, onStatusAction, composer, 0);
            // The first end closes the toolbar row and the second closes the outer column opened
            // at the top.
            composer.end(true);
            composer.end(true);
        } else {
            composer.skipToGroupEnd();
        }
        return UnitValue.INSTANCE;
    }
}
