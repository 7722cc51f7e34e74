/*
 * Asn1Object (Bouncy Castle's ASN1Primitive) under the name Asn1Wrapper holds its value by.
 */
package app.core;

public abstract class Asn1Element extends Asn1Object {
}
