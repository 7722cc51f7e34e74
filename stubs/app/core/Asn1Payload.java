/*
 * Stands in for the ASN.1 value that AsnSequence appends after its payload (a Bouncy Castle
 * ASN1Encodable as the bundled build renamed it): a value that gives its primitive form.
 */
package app.core;

public abstract class Asn1Payload extends org.bouncycastle.asn1.b {
}
