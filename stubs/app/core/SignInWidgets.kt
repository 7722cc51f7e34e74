/*
 * Stand-ins for the Compose pieces that the sign-in screens of AppUtils2 name by their shrunk
 * names, each handing on to the stand-in that does the work: xt3 a text field's state
 * (TextFieldState; SpeechSession to other callers), l92 an interaction source, cu1 keyboard options, ph2 the outlined text field
 * (TextFields), to0 the secure text field (AppHelpers2.SecureTextField), gr2 the circular progress indicator
 * (ProgressIndicators), nl3 the surface (Surfaces), jc3/ic3 the material shapes and their local,
 * eb0/db0 the colour scheme's local and the scheme (the app's palette), bi3 a solid colour brush,
 * and vf0 the locals of the autofill (rt or SpeechCallbacks, cf on Android) and the focus
 * manager (i91 or ErrorCallback, k91 on a view).
 */
package app.core

import android.view.autofill.AutofillManager
import kotlin.jvm.functions.Function2
import kotlin.jvm.functions.Function3

/** A text field's state (SpeechSession; xt3 is the class made): its text, as b() or snapshot() reads it (L, text). */
open class SpeechSession {
    private val state: MutableState = d12.j0("")

    class Snapshot(@JvmField val L: CharSequence) {
        @JvmField
        val text: CharSequence = L
    }

    fun b(): Snapshot = Snapshot(state.value as String)

    fun snapshot(): Snapshot = b()

    fun setText(value: String) {
        state.setValue(value)
    }
}

/** The password field's state; as the autofill request it belongs to, release clears the password. */
class xt3 : SpeechSession(), AutofillSession {
    override fun release() = setText("")
}

/** The interactions of one field (MutableInteractionSource): the first commit's EventFlowHolder. */
class l92 : EventFlowHolder()

/** Keyboard options: the keyboard type (a: 6 email, 7 password); mask marks the defaults. */
class cu1(@JvmField val a: Int, @JvmField val mask: Int)

object ph2 {
    @JvmStatic
    fun a(
        value: String, onValueChange: Any?, modifier: z72?, enabled: Boolean, textStyle: Any?, label: Any?,
        placeholder: Any?, trailing: Any?, isError: Boolean, option9: Any?, keyboardOptions: Any?, option11: Any?,
        singleLine: Boolean, maxLines: Int, minLines: Int, shape: Any?, colors: Any?, composer: Composer,
        changed: Int, changed1: Int, defaults: Int,
    ) {
        TextFields.outlinedField(value, onValueChange, modifier, enabled, textStyle, label, placeholder, trailing, isError,
            option9, keyboardOptions, option11, singleLine, maxLines, minLines, shape, colors, composer, changed, changed1, defaults)
    }
}

/** The secure text field: the first commit's AppHelpers2.SecureTextField under the name the password form calls it by. */
object to0 {
    @JvmStatic
    fun g(
        state: xt3, modifier: z72?, enabled: Boolean, textStyle: kv3?, keyboardOptions: cu1?, interactionSource: l92?,
        cursorBrush: bi3?, decorator: xq3?, obfuscationMode: Int, obfuscationCharacter: Char, brush: Brush?,
        composer: gf0, changed: Int,
    ) = AppHelpers2.SecureTextField(state, modifier, enabled, textStyle, keyboardOptions, interactionSource, cursorBrush, decorator,
        obfuscationMode, obfuscationCharacter, brush, composer, changed)
}

object gr2 {
    @JvmStatic
    fun a(strokeWidth: Float, strokeCap: Int, changed: Int, defaults: Int, color: Long, trackColor: Long, composer: Composer, modifier: z72?) {
        ProgressIndicators.CircularProgress(strokeWidth, strokeCap, changed, defaults, color, trackColor, composer, modifier)
    }
}

object nl3 {
    @JvmStatic
    fun a(
        modifier: z72?, shape: Any?, color: Long, contentColor: Long, tonalElevation: Float, shadowElevation: Float,
        border: Any?, content: Any?, composer: Composer, changed: Int, defaults: Int,
    ) {
        Surfaces.surface(modifier, shape, color, contentColor, tonalElevation, shadowElevation, border, content, composer, changed, defaults)
    }
}

/** The material shapes, smallest to largest corners (4, 8, 12, 16 and 28 dp). */
class ic3(
    @JvmField val a: CornerShape,
    @JvmField val b: CornerShape,
    @JvmField val c: CornerShape,
    @JvmField val d: CornerShape,
    @JvmField val e: CornerShape,
)

object jc3 {
    @JvmField
    val a = s01(Supplier2 {
        ic3(CornerShapes.rounded(4f), CornerShapes.rounded(8f), CornerShapes.rounded(12f), CornerShapes.rounded(16f),
            CornerShapes.rounded(28f))
    }, 1)
}

/** The colour scheme is the app's palette: a its primary colour, q the colour on its surface. */
typealias db0 = ThemeColors

val ThemeColors.a: Long
    get() = primary

val ThemeColors.q: Long
    get() = onSurface

object eb0 {
    @JvmField
    val a: SlotFlow = AppTheme2.shapes
}

/** A brush of one colour (a), as SolidBrush paints. */
class bi3(@JvmField val a: Long) : Brush() {
    private val solid = SolidBrush(a)

    override fun applyTo(paint: android.graphics.Paint, alpha: Float, size: Long) {
        solid.applyTo(paint, alpha, size)
    }
}

/** The platform's autofill for a view (rt, SpeechCallbacks). */
interface rt

interface SpeechCallbacks

/** Android's autofill: a.K is the view's AutofillManager; the same host as AndroidAutofill. */
class cf(@JvmField val a: Platform) : AndroidAutofill(AutofillHolder(a.K)), rt, SpeechCallbacks {
    class Platform(@JvmField val K: Any?)
}

/** Moves or clears the focus of a composition's fields (i91, ErrorCallback). */
interface i91

interface ErrorCallback

/** The focus owner of a view: b clears the focus (the focused text field) whatever the arguments say. */
class k91(private val owner: ViewConfig?) : i91, ErrorCallback, AutofillView {
    fun b(direction: Int, force: Boolean, refreshFocusEvents: Boolean): Boolean {
        owner?.focusText(null)
        return true
    }
}

object vf0 {
    // The autofill of the view the composition runs in, when the platform has one.
    @JvmField
    val d = SlotFlow(Supplier2 { null }, 1)

    @JvmField
    val i = SlotFlow(Supplier2 { k91(null) }, 1)

    // The density local (ExposedDropdown reads it as bt0).
    @JvmField
    val h: SlotFlow = AndroidLocals.LocalDensity

    // The clipboard, haptic feedback and link opener of the view (y70, fj1, uk).
    @JvmField
    val e: SlotFlow = AndroidLocals.LocalClipboard

    @JvmField
    val l: SlotFlow = AndroidLocals.LocalHapticFeedback

    // The text toolbar (lv3); none is provided, and a secure field gives its content its own (mv).
    @JvmField
    val q = s01(Supplier2 { null }, 1)

    @JvmField
    val r: SlotFlow = AndroidLocals.LocalUriHandler

    /** The autofill of owner's view, or null where the platform has none. */
    @JvmStatic
    fun autofill(owner: ViewConfig): rt? {
        val manager = owner.getView().context.getSystemService(AutofillManager::class.java)
        return if (manager != null) cf(cf.Platform(manager)) else null
    }
}
