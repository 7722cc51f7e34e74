/*
 * Stand-in for Bouncy Castle's ASN1Primitive as the bundled build renamed it: an ASN.1 value in its
 * primitive form. The renamed subclasses give content equality, their encoding and its length each
 * under a name of their own; every other name of the same member hands on down its chain to the
 * one a subclass gives.
 */
package app.core;

import java.io.IOException;

public abstract class Asn1Object extends org.bouncycastle.asn1.b {
    @Override
    public Asn1Object b() {
        return this;
    }

    @Override
    public abstract int hashCode();

    public abstract boolean isConstructed();

    /** The DER form of this value; the primitive values here are already in it. */
    public Asn1Object toDer() {
        return this;
    }

    /** The DER form under the name a set's members are converted by (toDERObject). */
    public Asn1Object asPacked() {
        return toDer();
    }

    /** The definite-length form (toDLObject); every length here is counted, so this. */
    public Asn1Object asEncoder() {
        return this;
    }

    public boolean asn1Equals(Asn1Object other) {
        return equalsPrimitive(other);
    }

    public boolean equalsPrimitive(Asn1Object other) {
        return equalsContent(other);
    }

    public boolean equalsContent(Asn1Object other) {
        return sameValue(other);
    }

    public boolean sameValue(Asn1Object other) {
        return other == this;
    }

    public void encode(Holder2 out, boolean withTag) throws IOException {
        encodeTo(out, withTag);
    }

    public void encodeTo(Holder2 out, boolean withTag) throws IOException {
        writeTo(out, withTag);
    }

    public void writeTo(Holder2 out, boolean withTag) throws IOException {
        throw new IOException(getClass().getName() + " gives no encoding");
    }

    public int encodedLength(boolean withTag) {
        return computeSize(withTag);
    }

    public int computeSize(boolean withTag) {
        throw new IllegalStateException(getClass().getName() + " gives no encoded length");
    }
}
