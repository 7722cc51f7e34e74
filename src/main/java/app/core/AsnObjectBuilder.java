/*
 * Builds a PublicKeyInfo from the subject name and the public key bit string set on its fields.
 */
package app.core;

public final class AsnObjectBuilder extends org.bouncycastle.asn1.b {
  public X500Name subject;
  public Asn1BitString publicKey;

  @Override
  public final Asn1Object b() {
    return new PublicKeyInfo(this.subject, this.publicKey);
  }
}
