/*
 * Builds a sequence of a field size followed by either one k value or three ascending k values.
 * b() pairs the sequence with the fieldType header.
 */
package app.core;

public final class KValuesSequence
        extends org.bouncycastle.asn1.b
        implements KValuesSpec {
    public KValuesHeader fieldType;
    public Asn1Object parameters;

    public KValuesSequence(int fieldSize, int k1, int k2, int k3) {
        fieldType = HEADER;
        ValueList asn1EncodableVector = new ValueList(3);
        asn1EncodableVector.add(new IntValue(fieldSize));
        // A k2 of 0 selects the single-value form, which is only valid when k3 is also 0. For
        // example, (163, 7, 0, 0) gives size, ZERO_TAIL, 7.
        if (k2 == 0) {
            if (k3 != 0) {
                Require.fail("inconsistent k values");
                // throw null stops the constructor here even if Require.fail were to return.
                throw null;
            }
            asn1EncodableVector.add(ZERO_TAIL);
            asn1EncodableVector.add(new IntValue(k1));
        } else {
            // The three-value form needs strictly ascending values. For example, 3, 6, 7 passes,
            // while 3, 3, 7 or 3, 7, 6 fails.
            if (k2 <= k1 || k3 <= k2) {
                Require.fail("inconsistent k values");
                throw null;
            }
            asn1EncodableVector.add(MULTI_TAIL);
            ValueList kValues = new ValueList(3);
            kValues.add(new IntValue(k1));
            kValues.add(new IntValue(k2));
            kValues.add(new IntValue(k3));
            SequenceValue kSequence = new SequenceValue(kValues);
            kSequence.length = -1;
            asn1EncodableVector.add(kSequence);
        }
        SequenceValue sequence = new SequenceValue(asn1EncodableVector);
        sequence.length = -1;
        parameters = sequence;
    }

    @Override
    public final Asn1Object b() {
        return new SequenceValue(fieldType, parameters);
    }

    /**
     * The no-argument constructor leaves fieldType and parameters null; b() then wraps two nulls.
     */
    public KValuesSequence() {
    }
}
