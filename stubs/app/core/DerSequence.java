/*
 * Stands in for Bouncy Castle's DERSequence as the bundled build renamed it: its elements in order,
 * DER-encoded under tag 0x30 with a counted length, and equal to another sequence of equal
 * elements. bodyLength is the library's cached body length, which callers reset to -1.
 */
package app.core;

import java.io.IOException;
import org.bouncycastle.asn1.b;

public class DerSequence extends Asn1Object {
    public final b[] elements;
    public int bodyLength = -1;

    public DerSequence(EncodableVector vector) {
        this(vector.toArray());
    }

    public DerSequence(b... elements) {
        this.elements = elements;
    }

    private int contentLength() {
        int length = 0;
        for (b element : elements) {
            length += element.b().encodedLength(true);
        }
        return length;
    }

    @Override
    public boolean isConstructed() {
        return true;
    }

    @Override
    public int computeSize(boolean withTag) {
        return Holder2.sizeWithFlag(contentLength(), withTag);
    }

    @Override
    public void writeTo(Holder2 out, boolean withTag) throws IOException {
        out.writeIntIf(0x30, withTag);
        out.writeVarint(contentLength());
        out.writeEntries(elements);
    }

    @Override
    public boolean sameValue(Asn1Object other) {
        if (!(other instanceof DerSequence) || ((DerSequence) other).elements.length != elements.length) {
            return false;
        }
        for (int i = 0; i < elements.length; i++) {
            if (!elements[i].b().asn1Equals(((DerSequence) other).elements[i].b())) {
                return false;
            }
        }
        return true;
    }

    @Override
    public int hashCode() {
        int hash = elements.length;
        for (b element : elements) {
            hash = 31 * hash + element.b().hashCode();
        }
        return hash;
    }
}
