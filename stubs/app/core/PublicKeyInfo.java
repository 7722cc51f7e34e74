/*
 * The sequence of a subject name and its public key bits that AsnObjectBuilder gives (a Bouncy
 * Castle structure as the bundled build renamed it), DER-encoded as a DerSequence of the two.
 */
package app.core;

public final class PublicKeyInfo extends DerSequence {
    public PublicKeyInfo(X500Name subject, Asn1BitString publicKey) {
        super(subject, publicKey);
    }
}
