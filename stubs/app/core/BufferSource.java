/*
 * Stands in for OkHttp's renamed okio RealBufferedSource: a buffered reader over a source, handed
 * on to the served okio.Okio.buffer.
 */
package app.core;

import java.io.IOException;

import okio.BufferedSource;
import okio.ByteString;
import okio.Okio;

public final class BufferSource {
    private final BufferedSource source;

    public BufferSource(okio.Source source) {
        this.source = Okio.buffer(source);
    }

    public byte readByte() {
        try {
            return source.readByte();
        } catch (IOException e) {
            throw BufferSource.<RuntimeException>sneaky(e);
        }
    }

    public ByteString readByteString(long byteCount) {
        try {
            return source.readByteString(byteCount);
        } catch (IOException e) {
            throw BufferSource.<RuntimeException>sneaky(e);
        }
    }

    // The callers declare no IOException (okio's Kotlin signatures carry none); it leaves unchanged.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> T sneaky(Throwable t) throws T {
        throw (T) t;
    }
}
