/*
 * Stands in for kotlin.UShort's compiled boxing (box-impl and its data), which Java cannot name:
 * UShortSerializer wraps the short it reads in a kotlin.UShort and writes one's bits.
 */
package app.core

object UShorts {
    @JvmStatic
    fun box(bits: Short): Any = bits.toUShort()

    @JvmStatic
    fun bits(value: Any): Short = (value as UShort).toShort()
}
