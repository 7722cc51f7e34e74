/*
 * Holds a byte array, an offset into it, and a flag marking the final chunk.
 */
package app.core;

public final class ByteChunk {
    public final int offset;
    public final byte[] data;
    public final boolean last;

    public ByteChunk(byte[] bytes, int index, boolean last) {
        this.offset = index;
        this.data = bytes;
        this.last = last;
    }
}
