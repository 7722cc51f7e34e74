/*
 * Asn1Integer (Bouncy Castle's ASN1Integer) under the name KValuesSequence builds it by.
 */
package app.core;

public final class IntValue extends Asn1Integer {
    public IntValue(int value) {
        super(value);
    }
}
