/*
 * The sign-in screen's pieces as AppUtils2's sign-in functions name them: the session (AuthSession)
 * and its state (AuthState) under their screen names, the first-commit lambdas under their shrunk
 * names (the account links, the reset dialog's buttons and callbacks, the session's function
 * references, the password form's sign-in and submit actions), and the lambdas that restart each function, draw its labels and contents, and act
 * on its buttons and fields.
 */
package app.core

import com.torderel.app.R
import java.net.URI
import kotlin.jvm.functions.Function2
import kotlin.jvm.functions.Function3

typealias SignInState = AuthSession

typealias SignInUiState = AuthState

typealias oe3 = AccountLinksContent

typealias e42 = ScreenContent

typealias bl2 = SessionSuspendLambda

typealias j1 = AlignmentLambda

/** The callback that shows (27) or hides (28) the reset dialog. */
fun qi1(showDialog: ja2, variant: Int): ActionCallback = ActionCallback(showDialog as MutableState, variant)

/** The reset dialog's cancel button. */
fun d3(showDialog: ja2, variant: Int): ButtonContent = ButtonContent(showDialog as MutableState, variant)

val AuthState.busy: Boolean
    get() = loading

/** The device sign-in waiting for approval, if any. */
val AuthState.pending: SignInRequest?
    get() = request

val AuthState.browserUnavailable: Boolean
    get() = missingBrowser != null

val SignInRequest.url: URI
    get() = URI(target)

/** The palette's container and border colours as the pending request's box reads them. */
val ThemeColors.A: Long
    get() = z

val ThemeColors.D: Long
    get() = outline

val ThemeColors.g: Long
    get() = outline

/** Error texts and the password field's clearing, as the sign-in form calls them. */
object j12 {
    @JvmStatic
    fun X(error: ErrorCode): Int = ErrorMessages.messageRes(error)

    @JvmStatic
    fun j(state: xt3) {
        state.setText("")
    }

    /** rememberSaveable(inputs) { init() }: the value kept across recreation by the saved state registry. */
    @JvmStatic
    fun M(inputs: Array<Any?>, init: db1, composer: Composer, changed: Int): Any? =
        SaveableSupport.rememberSaved(inputs, StateSaver({ _, value -> value }, Transform { it }), init, composer, changed)

    /** The message of a desktops load failure. */
    @JvmStatic
    fun e0(failure: DesktopFailure): Int = when (failure.kind) {
        ErrorKind.SIGN_IN -> R.string.account_error_sign_in_required
        ErrorKind.RATE_LIMITED -> R.string.account_error_rate_limited
        ErrorKind.NETWORK -> R.string.error_not_connected
        ErrorKind.BAD_RESPONSE -> R.string.error_invalid_response
        ErrorKind.FORBIDDEN -> R.string.error_denied
        ErrorKind.UNAVAILABLE -> R.string.desktop_unavailable
        else -> R.string.desktops_load_failed
    }

    /** How long ago, as AppComponents.relativeTime shows it: the age in milliseconds. */
    @JvmStatic
    fun h(millis: Long): Long = millis

    /** The label of a task's state. */
    @JvmStatic
    fun h0(status: TerminalState): Int = when (status) {
        TerminalState.QUEUED -> R.string.task_status_queued
        TerminalState.RUNNING -> R.string.in_progress
        TerminalState.WAITING -> R.string.task_status_waiting
        TerminalState.COMPLETED -> R.string.status_completed
        TerminalState.FAILED -> R.string.status_failed
        TerminalState.CANCELLED -> R.string.task_status_cancelled
        TerminalState.PROACTIVE_BOT -> R.string.task_status_proactive
    }
}

private fun restart(changed: Int): Int = Bits.updateChangedFlags(changed or 1)

/** Runs SignInContent (1) or PasswordResetSection (0) again when its scope is invalidated. */
class me3(private val session: AuthSession, private val changed: Int, private val variant: Int) : Function2<Any?, Any?, Any?> {
    override fun invoke(composer: Any?, ignored: Any?): Any? {
        if (variant == 1) {
            AppUtils2.SignInContent(session, composer as gf0, restart(changed))
        } else {
            AppUtils2.PasswordResetSection(session, composer as gf0, restart(changed))
        }
        return UnitValue.INSTANCE
    }
}

/** Runs SignInPasswordForm (1) or SignInPendingContent (2) again. */
class vu(
    private val state: AuthState,
    private val session: AuthSession,
    private val changed: Int,
    private val variant: Int,
) : Function2<Any?, Any?, Any?> {
    override fun invoke(composer: Any?, ignored: Any?): Any? {
        if (variant == 1) {
            AppUtils2.SignInPasswordForm(state, session, composer as gf0, restart(changed))
        } else {
            AppUtils2.SignInPendingContent(state, session, composer as gf0, restart(changed))
        }
        return UnitValue.INSTANCE
    }
}

/** Runs SignInDialog again. */
class t1(
    private val state: AuthState,
    private val session: AuthSession,
    private val showForm: Boolean,
    private val options: g12,
    private val changed: Int,
    private val variant: Int,
) : Function2<Any?, Any?, Any?> {
    override fun invoke(composer: Any?, ignored: Any?): Any? {
        AppUtils2.SignInDialog(state, session, showForm, options, composer as gf0, restart(changed))
        return UnitValue.INSTANCE
    }
}

/** Runs SignInNotice again. */
class nd0(private val text: String, private val modifier: z72, private val changed: Int, private val variant: Int) :
    Function2<Any?, Any?, Any?> {
    override fun invoke(composer: Any?, ignored: Any?): Any? {
        AppUtils2.SignInNotice(text, modifier, composer as gf0, restart(changed))
        return UnitValue.INSTANCE
    }
}

/** What the sign-in page is shown with: the language picker's controller. */
typealias g12 = ConversationController

/** The sign-in page in SignInDialog's scaffold: ScreenLambda's kind 2 (the gate's card). */
typealias u1 = ScreenLambda

/** A notice's text (15). */
class m50(private val text: String, private val variant: Int) : Function2<Any?, Any?, Any?> {
    override fun invoke(composer: Any?, changed: Any?): Any? {
        pu3.b(text, null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer as Composer, 0, 0, 131070)
        return UnitValue.INSTANCE
    }
}

/** The box of a waiting device sign-in (2): the code to confirm in the browser. */
class ne3(private val request: SignInRequest, private val variant: Int) : Function2<Any?, Any?, Any?> {
    override fun invoke(composer: Any?, changed: Any?): Any? {
        val c = composer as Composer
        pu3.b(request.userCode, androidx.compose.ui.platform.a.a(w72.J, "signin.code"), 0L, 0L, null, null, 0L, null, 0L, 0,
            false, 0, 0, null, c, 48, 0, 131068)
        return UnitValue.INSTANCE
    }
}

/** The sign-in button's label (1) or the password form's submit label (0); a spinner while busy. */
class le3(private val state: AuthState, private val variant: Int) : Function3<Any?, Any?, Any?, Any?> {
    override fun invoke(scope: Any?, composer: Any?, changed: Any?): Any? {
        val c = composer as Composer
        if (state.busy) {
            gr2.a(2.0f, 0, 390, 26, 0L, 0L, c, androidx.compose.foundation.layout.d.m(w72.J, 20.0f))
        } else {
            val label = d12.t0(if (variant == 1) R.string.signin_button else R.string.signin_password_submit, c)
            pu3.b(label, null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, c, 0, 0, 131070)
        }
        return UnitValue.INSTANCE
    }
}

/** The password form's sign-in button (19): clears the password, then signs in in the browser (TaskRunner's action). */
class s0(first: Any?, second: Any?, third: Any?, fourth: Any?, variant: Int) : db1 {
    private val runner = TaskRunner(first, second, third, fourth, variant)

    override fun a(): Any? = runner.invoke()
}

/** The password form's submit: signs in as the email with the password. */
fun e3(session: AuthSession, password: xt3, email: ja2, autofill: rt?, focusManager: i91): MultiActionTask =
    MultiActionTask(session, password, email as MutableState, autofill as SpeechCallbacks?, focusManager as ErrorCallback)

/** Writes a field's new text into its state (12). */
class wk2(private val state: ja2, private val variant: Int) : ob1 {
    override fun h(argument: Any?): Any? {
        (state as MutableState).setValue(argument)
        return UnitValue.INSTANCE
    }
}

/** The semantics of the email field (9: its content type for autofill) and of the error notice (7: read out when it changes). */
class h53(private val variant: Int) : ob1 {
    override fun h(argument: Any?): Any? {
        val config = argument as? SemanticsConfiguration ?: return UnitValue.INSTANCE
        if (variant == 9) config.set("ContentType", "emailAddress") else config.set("LiveRegion", "Polite")
        return UnitValue.INSTANCE
    }
}

/** The semantics of the password field (18): its label as description, marked as a password. */
class rx1(private val variant: Int, private val label: String, private val state: xt3) : ob1 {
    override fun h(argument: Any?): Any? {
        val config = argument as? SemanticsConfiguration ?: return UnitValue.INSTANCE
        config.set(SemanticsConfiguration.CONTENT_DESCRIPTION, label)
        config.set("Password", UnitValue.INSTANCE)
        return UnitValue.INSTANCE
    }
}
