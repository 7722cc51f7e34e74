/*
 * The composer of a desktop conversation (ComposeUi.renderComposer): the text bar (ComposerBar)
 * over the draft that the command manager keeps for the request. Typing saves the draft and
 * sending submits it as the request's prompt (CommandManager.sendPrompt); both wait while a prompt
 * of the request is busy.
 */
package app.core

import com.torderel.app.R

object DesktopComposer {
    /** defaults bit 5 keeps one line, bit 6 leaves the desktop's chips out. */
    @JvmStatic
    fun render(commands: CommandManager, state: DesktopsState, request: RoomRequest, hint: String, modifier: z72?, minLines: Int,
            withDevice: Boolean, composer: Composer, changed: Int, defaults: Int) {
        val c = composer
        val lines = if (defaults and 32 != 0) 1 else minLines
        val device = if (defaults and 64 == 0 && withDevice) state.findDevice(request.deviceId) else null
        val colors = c.consume(LocalThemeColors.KEY) as ThemeColors
        val feedback = c.consume(AndroidLocals.LocalHapticFeedback) as AttachmentList
        // Read again when the draft changes, as a sent prompt clears it.
        val text = androidx.compose.runtime.remember(request, state.draftRevision) { StateBox().also { it.setValue(commands.localStore.read(request)) } }
        val focus = ScreenKit.remember(c) { StateBox() } as StateBox
        val modelMenu = ScreenKit.remember(c) { StateBox() } as StateBox
        val executorMenu = ScreenKit.remember(c) { StateBox() } as StateBox
        // The chips name the desktop's current model and its executor.
        val model = device?.currentModel?.modelId
        val modelName = device?.models?.firstOrNull { it.id == model }?.name ?: model
        val busy = state.submissions[PromptKey(request)]?.isBusy() == true
        val canSend = !busy && !(text.value as String?).isNullOrBlank()
        ScreenKit.column(c, modifier ?: EmptyModifier.INSTANCE, 0f) {
            ComposerBar(lines, device, ComposerUiState(busy), colors, hint, text, commands, request, canSend, feedback,
                ScreenKit.string(c, R.string.composer_send), focus, false, null, modelMenu, false, executorMenu, modelName, device?.details?.engine).invoke(c, 0)
        }
    }
}

/**
 * An open decision of a desktop conversation (ConversationFooter), answered on its approval sheet
 * (ApprovalSheet): the decision's kind, the folder of its task and its detail, and the answer's
 * submission under the decision's key.
 */
object DecisionCard {
    @JvmStatic
    fun render(commands: CommandManager, state: DesktopsState, deviceId: String, decision: RemoteDecision, session: DevSession?,
            enabled: Boolean, composer: Composer, changed: Int) {
        val c = composer
        val colors = c.consume(LocalThemeColors.KEY) as ThemeColors
        val device = state.findDevice(deviceId)
        val workspaceId = device?.tasks?.firstOrNull { it.id == decision.threadId }?.workspaceId
        val settings = StateHolder2(decision.kind.wireName, null, device?.folders?.firstOrNull { it.id == workspaceId }, decision.detail)
        val key = DecisionKey(deviceId, decision.id)
        ScreenKit.column(c, ScreenKit.tag("conversation.decision"), 4f) {
            ApprovalSheet(enabled, decision, settings, colors, deviceId, commands, FolderModel(settings, state.submissions[key]), EmptyModifier.INSTANCE,
                false, ScreenKit.state(c, null), decision.title, ScreenKit.state(c, false), c.consume(AndroidLocals.LocalHapticFeedback) as AttachmentList,
                state, ScreenKit.state(c, null), key).invoke(c, 0)
        }
    }
}
