/*
 * The avatar panel's (AvatarScreen) small pieces: the notice's semantics (SimpleLambda 3: read out
 * when it changes), the save button's word and the appearance field's character count
 * (LabelLambda 1 and 2, from the state), and the reset button's word in the danger colour
 * (ColorLambda 12).
 */
package app.core

import com.torderel.app.R

class SimpleLambda(private val kind: Int) : CompletionHandler {
    override fun transform(input: Any?): Any? {
        if (kind == 3) (input as? SemanticsConfiguration)?.set("LiveRegion", "Polite")
        return UnitValue.INSTANCE
    }
}

class LabelLambda(private val kind: Int, private val state: AvatarState) : (Any?, Any?) -> Any?, (Any?, Any?, Any?) -> Any? {
    override fun invoke(scope: Any?, composer: Any?, changed: Any?): Any? = invoke(composer, changed)

    override fun invoke(composer: Any?, changed: Any?): Any? {
        val c = composer as Composer
        when (kind) {
            1 -> ScreenKit.text(c, ScreenKit.string(c, R.string.avatar_save), ScreenKit.LABEL)
            2 -> ScreenKit.text(c, (state.prompt ?: "").length.toString(), ScreenKit.CAPTION)
        }
        return UnitValue.INSTANCE
    }
}

class ColorLambda(private val colors: ThemeColors, private val kind: Int) : (Any?, Any?) -> Any?, (Any?, Any?, Any?) -> Any? {
    override fun invoke(scope: Any?, composer: Any?, changed: Any?): Any? = invoke(composer, changed)

    override fun invoke(composer: Any?, changed: Any?): Any? {
        val c = composer as Composer
        if (kind == 12) ScreenKit.text(c, ScreenKit.string(c, R.string.avatar_reset), ScreenKit.LABEL, colors.danger, EmptyModifier.INSTANCE)
        return UnitValue.INSTANCE
    }
}
