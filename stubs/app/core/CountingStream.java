/*
 * Stands in for Bouncy Castle ASN.1's LimitedInputStream: the base of the length-limited streams,
 * over the wrapped stream and the limit of the stream that holds it.
 */
package app.core;

import java.io.InputStream;

public abstract class CountingStream extends InputStream {
    public final InputStream stream;
    public final int bufferSize;

    public CountingStream(InputStream stream, int limit) {
        this.stream = stream;
        this.bufferSize = limit;
    }

    // Called once the stream has given its last byte; an indefinite-length parent would be told to
    // look for its end-of-contents octets here, and the definite-length streams have none.
    protected void finish() {
    }
}
