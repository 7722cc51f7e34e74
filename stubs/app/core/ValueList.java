/*
 * EncodableVector (Bouncy Castle's ASN1EncodableVector) under the name KValuesSequence builds it by.
 */
package app.core;

public final class ValueList extends EncodableVector {
    public ValueList(int capacity) {
        super(capacity);
    }
}
