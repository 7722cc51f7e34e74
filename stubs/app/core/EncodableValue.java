/*
 * Stands in for Bouncy Castle's ASN1Primitive where the bundled build names it as the DER form that
 * a value gives (asValue): an Asn1Object under a second name.
 */
package app.core;

public abstract class EncodableValue extends Asn1Object {
}
