/*
 * Stand-in for Kotlin io's ExposingBufferByteArrayOutputStream under its shrunk name: a byte
 * stream whose b() is its own buffer (the first size() bytes are written), not a copy.
 */
package app.core;

import java.io.ByteArrayOutputStream;

public final class u41 extends ByteArrayOutputStream {
    public u41(int size) {
        super(size);
    }

    public byte[] b() {
        return buf;
    }
}
