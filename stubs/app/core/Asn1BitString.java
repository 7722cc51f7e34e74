/*
 * EncodedBytes (Bouncy Castle's ASN1BitString) under the name AsnObjectBuilder keeps a public key in.
 */
package app.core;

public abstract class Asn1BitString extends EncodedBytes {
    protected Asn1BitString(byte[] data) {
        super(data);
    }
}
