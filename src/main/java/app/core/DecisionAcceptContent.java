/*
 * Composable content for the accept button of a decision. It draws a pill-shaped button in the
 * conversation's accent colors and wires its click to an AcceptAction built from the captured
 * fields. The click handler is remembered in the composer and rebuilt only when one of those
 * inputs changes. canAccept sets whether the button is enabled; its label is Approve (the first
 * commit does not show what showLocal changes in it).
 */
package app.core;

public final class DecisionAcceptContent implements ContentFunction {
    public final ThemeColors $conversationColors;
    public final AttachmentList $attachments;
    public final Transform $onAttachmentOpen;
    public final CommandManager $client;
    public final RemoteDecision $remoteDecision;
    public final String $ownId;
    public final StateHolder2 $scope;
    public final boolean $canAccept;
    public final boolean $showLocal;

    public DecisionAcceptContent(ThemeColors conversationColors, AttachmentList attachments, Transform onAttachmentOpen, CommandManager client,
            RemoteDecision remoteDecision, String ownId, StateHolder2 scope, boolean canAccept, boolean showLocal) {
        this.$conversationColors = conversationColors;
        this.$attachments = attachments;
        this.$onAttachmentOpen = onAttachmentOpen;
        this.$client = client;
        this.$remoteDecision = remoteDecision;
        this.$ownId = ownId;
        this.$scope = scope;
        this.$canAccept = canAccept;
        this.$showLocal = showLocal;
    }

    @Override
    public final Object invoke(Object modifierArg, Object composerArg, Object changedArg) {
        UiModifier modifier = (UiModifier) modifierArg;
        Composer composer = (Composer) composerArg;
        int changed = (Integer) changedArg;
        // When neither of the two low flag bits says whether the modifier changed, the composer is
        // asked, and 4 (changed) or 2 (unchanged) is recorded.
        if ((changed & 6) == 0) {
            changed |= composer.changed(modifier) ? 4 : 2;
        }
        // When the composer decides no execution is needed, the whole body is skipped and the
        // group is closed in the else branch.
        if (composer.shouldExecute(changed & 1, (changed & 0x13) != 18)) {
            RoundedShape shape = CornerShapes.rounded(999.0F);
            DrawPadding defaultPadding = ChipDefaults.largePadding;
            ThemeColors colors = this.$conversationColors;
            long accent = colors.accent;
            long onAccent = colors.onAccent;
            long unset = Constants2.UNSET;
            // Starts from the large chip style for the ambient chip size and recolors it with
            // accent and onAccent, leaving the other two colors unset.
            ChipStyle style = ChipDefaults.largeStyle((LocalSpacing) composer.consume(LocalChipStyle.INSTANCE)).copyWith(accent, onAccent, unset, unset);
            DrawPadding padding = new DrawPadding(10.0F, 10.0F, 10.0F, 10.0F);
            UiModifier buttonModifier = androidx.compose.ui.platform.a.a(androidx.compose.foundation.layout.d.i(modifier, 48.0F, 0.0F, 2),
                    "decision.accept");
            AttachmentList attachments = this.$attachments;
            // The checks are combined with | rather than ||, so every changed call runs on each
            // pass.
            boolean invalid = composer.changedInstance(attachments);
            Transform onAttachmentOpen = this.$onAttachmentOpen;
            invalid = invalid | composer.changed(onAttachmentOpen);
            CommandManager client = this.$client;
            invalid = invalid | composer.changedInstance(client);
            RemoteDecision remoteDecision = this.$remoteDecision;
            invalid = invalid | composer.changedInstance(remoteDecision);
            String ownId = this.$ownId;
            invalid = invalid | composer.changed(ownId);
            StateHolder2 scope = this.$scope;
            invalid = invalid | composer.changedInstance(scope);
            Object remembered = composer.rememberedValue();
            // The handler is rebuilt when any captured input changed or when the remembered value
            // is ValueHolder.DEFAULT_ON.
            if (invalid || remembered == ValueHolder.DEFAULT_ON) {
                AcceptAction action = new AcceptAction(attachments, onAttachmentOpen, client, remoteDecision, ownId, scope, 1);
                composer.updateRememberedValue(action);
                remembered = action;
            }
            Supplier2 onClick = (Supplier2) remembered;
            // The inner content is remembered under a fixed key.
            ComposableBlock content = Assertions2.rememberLambda(1942611394, new ScreenKit.ResourceLabel(com.torderel.app.R.string.approval_approve), composer);
            ColorUtils.Button(onClick, buttonModifier, this.$canAccept, shape, style, null, padding, content, composer, 817889280, 352);
        } else {
            composer.skipToGroupEnd();
        }
        return UnitValue.INSTANCE;
    }
}
