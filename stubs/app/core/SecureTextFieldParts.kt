/*
 * Stand-ins for Compose foundation's secure text field internals under their shrunk names, as
 * AppHelpers2.SecureTextField uses them: y90 an output transformation (the text as shown), fv the
 * mask that shows every character as the mask character (kind 0) or, for the controller (kind 1),
 * keeps the last typed one readable for a moment; y73 the controller holding that mask, its hide
 * timer and the modifier that ends the reveal; iv and jv its two effects; kv the field itself, in
 * its decorator (xq3, TextFieldDecorator); lv.K the key handler that refuses copy and cut.
 */
package app.core

import android.view.KeyEvent
import kotlin.coroutines.Continuation
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.receiveAsFlow

/** OutputTransformation: the text the field shows for its state's text. */
interface y90 {
    fun transform(text: String): String
}

/** The mask of a secure field: every character shown as the mask character, but for the one revealed. */
class fv(@Suppress("UNUSED_PARAMETER") kind: Int, private val maskChar: ja2) : y90 {
    @JvmField var revealIndex = -1

    override fun transform(text: String): String {
        val mask = maskChar.value as Char
        val shown = StringBuilder(text.length)
        for (i in text.indices) shown.append(if (i == revealIndex) text[i] else mask)
        return shown.toString()
    }

    fun hide() {
        revealIndex = -1
    }
}

/** The secure field's controller: the revealing mask (c), the modifier joined while revealing (d). */
class y73(maskChar: ja2) {
    @JvmField val c = fv(1, maskChar)
    private val revealed: ja2 = d12.j0(-1)
    private val hideEvents = Channel<Unit>(Channel.CONFLATED)

    /** Focus leaves no reveal behind: the stand-in's field sends no focus events, so nothing is added. */
    @JvmField val d: z72 = EmptyModifier.INSTANCE

    /** The character at [index] was just typed: it shows until the hide timer runs out. */
    fun reveal(index: Int) {
        c.revealIndex = index
        revealed.setValue(index)
        hideEvents.trySend(Unit)
    }

    fun hide() {
        c.hide()
        revealed.setValue(-1)
    }

    /** Hides the revealed character 1.5 s after the last one was typed, for as long as it runs. */
    suspend fun observeHideEvents() {
        hideEvents.receiveAsFlow().collectLatest {
            delay(1500)
            hide()
        }
    }

    /** The revealed index, read so that the field shows again when it changes. */
    fun revealedIndex(): Int = revealed.value as Int
}

/** The effect that runs the controller's hide timer while the field is composed. */
class iv(private val controller: y73, @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?, @Suppress("UNUSED_PARAMETER") kind: Int) : sb1 {
    @Suppress("UNCHECKED_CAST")
    override fun e(first: Any?, second: Any?): Any? =
        (suspend { controller.observeHideEvents() } as (Continuation<Any?>) -> Any?)(second as Continuation<Any?>)
}

/** The effect that hides the revealed character once revealing is turned off. */
class jv(private val reveal: Boolean, private val controller: y73, @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?) : sb1 {
    override fun e(first: Any?, second: Any?): Any? {
        if (!reveal) controller.hide()
        return UnitValue.INSTANCE
    }
}

/** TextFieldDecorator: draws a field's decoration around the inner text field it is handed (with the composer and changed bits). */
interface xq3 : kotlin.jvm.functions.Function3<Any?, Any?, Any?, Any?>

/** The secure field: its state's text shown through the output transformation, typed text written back, in the decorator. */
class kv(
    private val reveal: Boolean,
    private val controller: y73,
    private val state: xt3,
    private val modifier: z72,
    private val enabled: Boolean,
    private val textStyle: kv3?,
    private val keyboardOptions: cu1?,
    @Suppress("UNUSED_PARAMETER") keyboardActionHandler: l92?,
    @Suppress("UNUSED_PARAMETER") textLayoutCallback: bi3?,
    private val outputTransformation: y90?,
    private val decorator: xq3?,
    private val cursorBrush: Brush?,
) : kotlin.jvm.functions.Function2<Any?, Any?, Any?> {
    override fun invoke(composerArg: Any?, changedArg: Any?): Any? {
        val composer = composerArg as Composer
        val changed = changedArg as Int
        if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
            val text = state.b().L.toString()
            if (reveal) controller.revealedIndex()
            val shown = outputTransformation?.transform(text) ?: text
            val onValueChange = { typed: Any? ->
                val edited = typed as String
                // The shown text differs from the state's only in masked characters: what was kept
                // comes from the state's text, and what is new from the typed text.
                val prefix = edited.commonPrefixWith(shown).length
                val suffix = minOf(edited.length, shown.length).let { limit ->
                    var n = 0
                    while (n < limit - prefix && edited[edited.length - 1 - n] == shown[shown.length - 1 - n]) n++
                    n
                }
                val inserted = edited.substring(prefix, edited.length - suffix)
                state.setText(text.substring(0, prefix) + inserted + text.substring(text.length - suffix))
                if (reveal && inserted.length == 1) controller.reveal(prefix) else controller.hide()
                UnitValue.INSTANCE
            }
            TextFields.basic(shown, onValueChange, modifier, enabled, false, textStyle, keyboardOptions, null, true, 1, 1, null, null,
                null, cursorBrush, decorator, composer, 0, 0, 0)
        } else {
            composer.skipToGroupEnd()
        }
        return UnitValue.INSTANCE
    }
}

/** The secure field's key handler (K): copy and cut shortcuts are consumed, so the hidden text can't leave. */
object lv {
    @JvmField
    val K: ob1 = object : ob1 {
        override fun h(argument: Any?): Any? {
            val event = argument as KeyEvent
            return event.isCtrlPressed && (event.keyCode == KeyEvent.KEYCODE_C || event.keyCode == KeyEvent.KEYCODE_X)
        }
    }
}
