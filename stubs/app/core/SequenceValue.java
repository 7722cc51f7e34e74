/*
 * DerSequence (Bouncy Castle's DERSequence) under the name KValuesSequence builds it by; length is
 * its name for the cached body length.
 */
package app.core;

public final class SequenceValue extends DerSequence {
    public int length = -1;

    public SequenceValue(ValueList vector) {
        super(vector);
    }

    public SequenceValue(org.bouncycastle.asn1.b first, org.bouncycastle.asn1.b second) {
        super(first, second);
    }
}
