/*
 * Stands in for Bouncy Castle's ASN1OctetString as the bundled build renamed it (the value that
 * Asn1ObjectHolder wraps and a streamed body loads): fromObject is its getInstance, which takes a
 * value that already is one and refuses any other.
 */
package app.core;

public abstract class Asn1Value extends Asn1Object {
    public static Asn1Value fromObject(Asn1Object object) {
        if (object instanceof Asn1Value) {
            return (Asn1Value) object;
        }
        throw new IllegalArgumentException("illegal object in getInstance: " + object.getClass().getName());
    }
}
