/*
 * Stands in for OkHttp's renamed okio Buffer: an in-memory byte queue, handed on to the served
 * okio.Buffer; it is an okio Source of its bytes. size mirrors the served buffer's byte
 * count after each call.
 */
package app.core;

import java.io.EOFException;

import okio.Buffer;
import okio.ByteString;
import okio.Timeout;

public final class Buffer2 implements okio.Source {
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

    // The served buffer's first segment and byte count, for a sink that takes bytes from the head
    // segment by segment (TimeoutSink).
    public okio.Segment head() {
        return buffer.head;
    }

    public void setHead(okio.Segment head) {
        buffer.head = head;
    }

    public void setSize(long size) {
        buffer.setSize$okio(size);
        this.size = size;
    }

    // As a Source: hands its bytes on to the sink.
    @Override
    public long read(Buffer sink, long byteCount) {
        long read = buffer.read(sink, byteCount);
        size = buffer.size();
        return read;
    }

    @Override
    public Timeout timeout() {
        return Timeout.NONE;
    }

    @Override
    public void close() {
    }

    // The callers declare no IOException (okio's Kotlin signatures carry none); it leaves unchanged.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> T sneaky(Throwable t) throws T {
        throw (T) t;
    }
}
