/*
 * Members that Kotlin files read on Java stand-ins by their shrunk names: an AnnotatedString's
 * text (K) and annotations (J; the stand-in keeps styles only, so none), a Measurable's parent
 * data (j), and a semantics map's ScatterMap arrays (a, b, c).
 */
package app.core

val xm.K: String
    get() = text

val xm.J: List<wm>?
    get() = null

fun u42.j(): Any? = parentData

// A semantics configuration's map laid out as a ScatterMap's arrays, for code that walks them: a
// the metadata (one byte a slot, below 128 when full, eight a long, the last group's eighth slot
// left out), b the keys (as SemanticsPropertyKeys), c the values.
val da2.a: LongArray
    get() {
        val count = entries().size
        val groups = (count + 1 + 7) / 8
        val metadata = LongArray(groups + 1)
        for (group in 0 until groups) {
            var word = 0L
            for (slot in 7 downTo 0) {
                val full = group * 8 + slot < count
                word = (word shl 8) or (if (full) 0L else 0x80L)
            }
            metadata[group] = word
        }
        metadata[groups] = -0x7f7f7f7f7f7f7f80L
        return metadata
    }

val da2.b: Array<Any?>
    get() = entries().keys.map { ka3(it as String) }.toTypedArray()

val da2.c: Array<Any?>
    get() = entries().values.toTypedArray()

/** Compose UI's Brush under its shrunk name. */
typealias m00 = Brush
