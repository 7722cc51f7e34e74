/*
 * Stands in for OkHttp's renamed okio Buffer: an in-memory byte queue, handed on to the served
 * okio.Buffer. size mirrors the served buffer's byte count after each call.
 */
package app.core;

import java.io.EOFException;

import okio.Buffer;
import okio.ByteString;

public final class Buffer2 {
    private final Buffer buffer = new Buffer();
    public long size;

    public Buffer2 writeByte(int b) {
        buffer.writeByte(b);
        size = buffer.size();
        return this;
    }

    public ByteString readByteString(long byteCount) {
        try {
            ByteString bytes = buffer.readByteString(byteCount);
            size = buffer.size();
            return bytes;
        } catch (EOFException e) {
            throw Buffer2.<RuntimeException>sneaky(e);
        }
    }

    public void skip(long byteCount) {
        try {
            buffer.skip(byteCount);
            size = buffer.size();
        } catch (EOFException e) {
            throw Buffer2.<RuntimeException>sneaky(e);
        }
    }

    // The callers declare no IOException (okio's Kotlin signatures carry none); it leaves unchanged.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> T sneaky(Throwable t) throws T {
        throw (T) t;
    }
}
