/*
 * Stand-in for Compose UI's Offset and Size as Kotlin code uses them: two floats packed in one
 * long the way the Java side packs them (IntPacking: x or width high, y or height low).
 */
package androidx.compose.ui.geometry

import app.core.IntPacking
import kotlin.math.sqrt

@JvmInline
value class Offset(val packedValue: Long) {
    val x: Float get() = IntPacking.highFloat(packedValue)

    val y: Float get() = IntPacking.lowFloat(packedValue)

    operator fun plus(other: Offset): Offset = Offset(x + other.x, y + other.y)

    operator fun minus(other: Offset): Offset = Offset(x - other.x, y - other.y)

    fun getDistanceSquared(): Float = x * x + y * y

    fun getDistance(): Float = sqrt(getDistanceSquared())
}

fun Offset(x: Float, y: Float): Offset = Offset(IntPacking.packFloats(x, y))

@JvmInline
value class Size(val packedValue: Long) {
    val width: Float get() = IntPacking.highFloat(packedValue)

    val height: Float get() = IntPacking.lowFloat(packedValue)
}

fun Size(width: Float, height: Float): Size = Size(IntPacking.packFloats(width, height))
