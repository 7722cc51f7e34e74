/*
 * The settings screen's (SettingsScreen) small pieces: the privacy shield's switch handler
 * (ToggleHandler 17: a feedback, then the cloud compute controller's private mode on or off) and
 * the words of its notifications enable button (SettingsButtonLabel 1) and sign-out button (2).
 */
package app.core

import android.view.HapticFeedbackConstants
import com.torderel.app.R

class ToggleHandler(
    private val kind: Int,
    private val feedback: AttachmentList,
    private val settings: SyncManager,
) : CompletionHandler {
    override fun transform(input: Any?): Any? {
        if (kind == 17) {
            feedback.remove(HapticFeedbackConstants.CONTEXT_CLICK)
            settings.browserFlow.value?.setPrivacy(input as Boolean)
        }
        return UnitValue.INSTANCE
    }
}

class SettingsButtonLabel(private val colors: ThemeColors, private val kind: Int) : (Any?, Any?) -> Any?, (Any?, Any?, Any?) -> Any? {
    override fun invoke(scope: Any?, composer: Any?, changed: Any?): Any? = invoke(composer, changed)

    override fun invoke(composer: Any?, changed: Any?): Any? {
        val c = composer as Composer
        when (kind) {
            1 -> ScreenKit.text(c, ScreenKit.string(c, R.string.settings_notifications_enable), ScreenKit.LABEL, colors.primaryText, EmptyModifier.INSTANCE)
            2 -> ScreenKit.text(c, ScreenKit.string(c, R.string.account_sign_out), ScreenKit.LABEL, colors.danger, EmptyModifier.INSTANCE)
        }
        return UnitValue.INSTANCE
    }
}
