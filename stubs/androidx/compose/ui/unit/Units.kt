/*
 * Stand-in for Compose UI's unit API as Kotlin code calls it: the dp extensions make the app's Dp,
 * and Density adds the Dp conversions to the Java side's Density.
 */
package androidx.compose.ui.unit

typealias Dp = app.core.Dp

val Int.dp: Dp get() = Dp(toFloat())

val Double.dp: Dp get() = Dp(toFloat())

val Float.dp: Dp get() = Dp(this)

interface Density : app.core.Density {
    fun Dp.toPx(): Float = toPx(value)

    fun Dp.roundToPx(): Int = roundToPx(value)
}
