/*
 * Stands in for Bouncy Castle's tagged-object parser (BERTaggedObjectParser) as the bundled build
 * renamed it: a tagged value met in an ASN.1 stream, with its tag class (offset), tag number
 * (length) and the stream parser (body) that loads its contents on request.
 */
package app.core;

import java.io.IOException;

public abstract class ByteSourceBase {
    public final int offset;
    public final int length;
    public final StreamParser body;

    protected ByteSourceBase(int offset, int length, StreamParser body) {
        this.offset = offset;
        this.length = length;
        this.body = body;
    }

    public abstract Asn1Object loadObject() throws IOException;
}
