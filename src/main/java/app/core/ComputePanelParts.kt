/*
 * Rows of the cloud compute panel's list (AccountPanelBuilder): the billing row with the wallet or
 * the account's balance (BalancePoolContent), the strict private mode switch (the first commit's
 * ComputeScreenContent row, with its SwitchChangeHandler) and the pillar tabs (SettingsRowContent 0
 * and 1), the message that the compute service lacks what was asked, with
 * a retry (UnsupportedContent 0), and a plain message in the panel's secondary colour
 * (TextColorContent 3), and the team's spend lines (TeamSpendContent 0). Each row runs as a list
 * item's content.
 */
package app.core

import android.view.HapticFeedbackConstants
import com.torderel.app.R
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update

/** A list item's content, whether it is run with its item scope or without. */
abstract class PanelRow : (Any?, Any?) -> Any?, (Any?, Any?, Any?) -> Any? {
    override fun invoke(scope: Any?, composer: Any?, changed: Any?): Any? = invoke(composer, changed)

    override fun invoke(composer: Any?, changed: Any?): Any? {
        draw(composer as Composer)
        return UnitValue.INSTANCE
    }

    abstract fun draw(c: Composer)
}

/** The billing row: [amount], the compute overview's wallet once one is read and else the account's balance. */
class BalancePoolContent(
    private val amount: Long,
    @Suppress("unused") private val feedback: AttachmentList,
    private val session: AuthSession,
    private val uiState: MutableState,
    @Suppress("unused") private val valueState: ValueState,
) : PanelRow() {
    override fun draw(c: Composer) {
        val loaded = ((uiState as androidx.compose.runtime.State<*>).value as ChatState).session.wallet != null ||
            (ComposeUi.collect(session.stateFlow, c).value as AuthState).balance != null
        ScreenKit.column(c, ScreenKit.tag("compute.billing"), 2f) {
            ScreenKit.text(c, ScreenKit.string(c, R.string.compute_billing_title), ScreenKit.TITLE)
            ScreenKit.text(c, if (!loaded) ScreenKit.string(c, R.string.account_balance_not_loaded)
                else ScreenKit.string(c, R.string.account_balance_label) + " " + "%.2f".format(amount / 1_000_000.0), ScreenKit.BODY)
        }
    }
}

class SettingsRowContent(private val controller: SessionController, private val uiState: MutableState, private val kind: Int) : PanelRow() {
    @Suppress("UNCHECKED_CAST")
    fun controllerState(): MutableStateFlow<Any?> = controller.stateFlow as MutableStateFlow<Any?>

    override fun draw(c: Composer) {
        val state = (uiState as androidx.compose.runtime.State<*>).value as ChatState
        if (kind == 0) {
            // The first commit's strict private row: on while private connections are active,
            // enforced (and not switchable) while they are active without the user's asking.
            val privacy = state.settings.privacy
            val colors = c.consume(LocalThemeColors.KEY) as ThemeColors
            val feedback = c.consume(AndroidLocals.LocalHapticFeedback) as AttachmentList
            ComputeScreenContent(privacy.active && !privacy.enabled, colors, "compute.strict", privacy.active, state.closing, feedback,
                ob1 { controller.setPrivacy(it as Boolean) }).d(LayoutScopes.INSTANCE, c, 0)
        } else {
            ScreenKit.row(c, ScreenKit.tag("compute.pillars"), 8f) {
                pillar(c, state, ModelMode.CLOUD, R.string.home_cloud_direct, "compute.pillar.cloud")
                pillar(c, state, ModelMode.MODEL_POD, R.string.compute_pillar_model_pods, "compute.pillar.pods")
            }
        }
    }
}

/** The strict private switch's change (kind 0): a click's feedback, then the change. */
class SwitchChangeHandler(private val feedback: AttachmentList, private val onChange: ob1, @Suppress("unused") private val kind: Int) : ob1 {
    override fun h(argument: Any?): Any? {
        feedback.remove(HapticFeedbackConstants.CONTEXT_CLICK)
        return onChange.h(argument)
    }
}

/** A host bot row's click: the bot with whether the host is active and busy, to the list's pick. */
class BotOptionClick(private val onPick: tb1, private val bot: RemoteHostBot, private val active: Boolean, private val busy: Boolean) : db1 {
    override fun a(): Any? = onPick.d(bot, active, busy)
}

/**
 * The executor card's bot row click (HostExecutorCard): the host's bot settings (ComposeLambda3 2,
 * which holds the host) get the bot persona's name and its two switches, web search (selected)
 * and tools (highlighted).
 */
class BotExecutorCallback(
    @Suppress("unused") private val host: DeviceInfo,
    private val onPick: ContentFunction,
    private val botName: String?,
    private val selected: Boolean,
    private val highlighted: Boolean,
) : Supplier2 {
    override fun invoke(): Any? = onPick.invoke(botName, selected, highlighted)
}

/** The current pillar's tab is filled; picking one switches the panel to it. */
private fun SettingsRowContent.pillar(c: Composer, state: ChatState, mode: ModelMode, labelRes: Int, tag: String) {
    ScreenKit.button(c, if (state.mode == mode) ScreenKit.FILLED else ScreenKit.OUTLINED, ScreenKit.string(c, labelRes), true, tag) {
        controllerState().update { (it as ChatState).copy(mode = mode) }
    }
}

class UnsupportedContent(private val controller: SessionController, @Suppress("unused") private val kind: Int) : PanelRow() {
    override fun draw(c: Composer) {
        ScreenKit.column(c, ScreenKit.tag("compute.unsupported"), 4f) {
            ScreenKit.text(c, ScreenKit.string(c, R.string.compute_error_unsupported), ScreenKit.BODY)
            ScreenKit.button(c, ScreenKit.OUTLINED, ScreenKit.string(c, R.string.compute_retry), true, "compute.retry") {
                controller.refresh(false)
            }
        }
    }
}

class TextColorContent(private val text: String, private val colors: ThemeColors, @Suppress("unused") private val kind: Int) : PanelRow() {
    override fun draw(c: Composer) {
        ScreenKit.text(c, text, ScreenKit.BODY, colors.secondaryText, ScreenKit.tag("compute.message"))
    }
}

/** The team's spend lines under the panel (kind 0), one text line each; none while the list is empty. */
class TeamSpendContent(@Suppress("unused") private val kind: Int, private val items: List<*>) : PanelRow() {
    override fun draw(c: Composer) {
        if (items.isEmpty()) return
        ScreenKit.column(c, ScreenKit.tag("compute.team.spend"), 2f) {
            for (item in items) ScreenKit.text(c, item.toString(), ScreenKit.CAPTION)
        }
    }
}
