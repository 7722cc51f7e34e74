/*
 * Stand-in for Compose UI's TextRange as Kotlin code uses it: the packed range of the Java side
 * (app.core.TextRange.pack), with its ends read the same way.
 */
package androidx.compose.ui.text

@JvmInline
value class TextRange(val packedValue: Long) {
    val start: Int get() = app.core.TextRange.start(packedValue)

    val end: Int get() = app.core.TextRange.end(packedValue)

    val min: Int get() = app.core.TextRange.getMin(packedValue)

    val max: Int get() = app.core.TextRange.getMax(packedValue)

    val collapsed: Boolean get() = start == end
}

fun TextRange(start: Int, end: Int): TextRange = TextRange(app.core.TextRange.pack(start, end))
