/*
 * The composer of a desktop conversation (ComposeUi.renderComposer): the text bar (ComposerBar)
 * over the draft that the command manager keeps for the request, with the menus of its model and
 * executor chips. Typing saves the draft and sending submits it as the request's prompt
 * (CommandManager.sendPrompt); both wait while a prompt of the request is busy.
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
        // The chips name the desktop's model (as its settings have it, else the one it runs) and its executor.
        val model = device?.details?.model ?: device?.currentModel?.modelId
        val modelName = device?.models?.firstOrNull { it.id == model }?.name ?: model
        val busy = state.submissions[PromptKey(request)]?.isBusy() == true
        val canSend = !busy && !(text.value as String?).isNullOrBlank()
        ScreenKit.column(c, modifier ?: EmptyModifier.INSTANCE, 0f) {
            ComposerBar(lines, device, ComposerUiState(busy), colors, hint, text, commands, request, canSend, feedback,
                ScreenKit.string(c, R.string.composer_send), focus, false, null, modelMenu, false, executorMenu, modelName, device?.details?.engine).invoke(c, 0)
            if (device != null) chipMenus(commands, device, request, busy, model, modelMenu, executorMenu, colors, c)
        }
    }

    /**
     * The chips' menus, each as a settings override of the desktop's workspace (the next prompt
     * carries it): the model chip's lists the desktop's models (a row, TaskDispatcher2 18, picks
     * one and closes it); the executor chip's is the first commit's executor card (HostExecutorCard),
     * whose rows set the app's own executor (TaskRunner 2, which closes it), the forge squad's
     * (ActionDispatcher 0) or the bot's with its persona and switches as they are (ComposeLambda3 2).
     */
    private fun chipMenus(commands: CommandManager, device: DeviceInfo, request: RoomRequest, busy: Boolean, model: String?,
            modelMenu: StateBox, executorMenu: StateBox, colors: ThemeColors, c: Composer) {
        val workspace = request.roomId
        ScreenKit.group(c, if (modelMenu.value == true) 1 else 2) {
            if (modelMenu.value == true) ScreenKit.column(c, ScreenKit.tag("composer.model.menu"), 0f) {
                val pick = Transform {
                    CommandManager.updatePlan(commands, device.id, workspace, null, it as String, null, null, null, null, null, 4)
                    modelMenu.setValue(false)
                }
                for (option in device.models) {
                    ScreenKit.button(c, if (option.id == model) ScreenKit.FILLED else ScreenKit.PLAIN, option.name, !busy,
                        "composer.model.${option.id}", TaskDispatcher2(18, pick, option))
                }
            }
        }
        ScreenKit.group(c, if (executorMenu.value == true) 3 else 4) {
            val details = device.details
            if (executorMenu.value == true) HostExecutorCard(device.online && !busy, TaskRunner(commands, executorMenu, device, workspace, 2), colors,
                ActionDispatcher(0, commands, device, workspace), details?.version ?: "", device, details?.label,
                ComposeLambda3(2, device, commands, workspace), details?.enabled ?: false, details?.visible ?: false,
                details?.engine ?: "").invoke(null, c, 0)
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
