/*
 * Returns the publicly assigned innerValue from b() unchanged on each call.
 */
package app.core;

public final class Asn1Wrapper extends org.bouncycastle.asn1.b {

    @Override
    public final Asn1Object b() {
        return innerValue;
    }

    public Asn1Element innerValue;
}
