/*
 * Builds a DER sequence of the payload followed by the version. A null payload is left out, and
 * the version is always added. bodyLength is set to -1 before the sequence is returned.
 */
package app.core;

public final class AsnSequence extends org.bouncycastle.asn1.b {
    public Asn1Integer payload;
    public Asn1Payload version;

    @Override
    public final Asn1Object b() {
        EncodableVector v = new EncodableVector(2);
        if (this.payload != null) {
            v.add(this.payload);
        }

        v.add(this.version);
        DerSequence derSeq = new DerSequence(v);
        derSeq.bodyLength = -1;
        return (Asn1Object) derSeq;
    }


}
