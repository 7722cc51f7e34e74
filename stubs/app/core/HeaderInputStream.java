/*
 * Bouncy Castle ASN.1's LimitedInputStream (see CountingStream) under the name the
 * indefinite-length stream extends, with the wrapped stream as source.
 */
package app.core;

import java.io.InputStream;

public abstract class HeaderInputStream extends CountingStream {
    public final InputStream source;

    protected HeaderInputStream(InputStream source, int limit) {
        super(source, limit);
        this.source = source;
    }

    protected void finishHeader() {
        finish();
    }
}
