/*
 * The byte strings a select is made of and the trie buildOptions encodes for them: ByteData is a
 * byte string of okio's, DataBuffer okio's Buffer, under the names buildOptions uses.
 */
package app.core

import okio.ByteString

typealias DataBuffer = okio.Buffer

class ByteData(val bytes: ByteString) : Comparable<ByteData> {
    fun size(): Int = bytes.size

    fun getByte(index: Int): Byte = bytes[index]

    /** Whether the first [length] bytes equal those of [prefix]. */
    fun matchesPrefix(length: Int, prefix: ByteData): Boolean = bytes.rangeEquals(0, prefix.bytes, 0, length)

    override fun compareTo(other: ByteData): Int = bytes.compareTo(other.bytes)

    override fun equals(other: Any?): Boolean = other is ByteData && other.bytes == bytes

    override fun hashCode(): Int = bytes.hashCode()

    override fun toString(): String = bytes.toString()
}

class OptionTrie(val byteStrings: Array<out ByteData>, val trie: IntArray)
