/*
 * Stands in for Bouncy Castle's ASN1StreamParser as the bundled build renamed it: the stream a
 * tagged value's contents come from (source, a definite-length stream for a primitive value) and
 * the elements of a constructed value (chunks). Reading elements from the stream would take the
 * library's parser over this build's renamed ASN.1 types, which it does not make; nothing in the
 * app parses a stream, so chunks fails plainly.
 */
package app.core;

import java.io.InputStream;

public final class StreamParser {
    public final InputStream source;

    public StreamParser(InputStream source) {
        this.source = source;
    }

    public ChunkList chunks() {
        throw new UnsupportedOperationException("ASN1StreamParser.readVector over the renamed ASN.1 types is not available");
    }
}
