/*
 * Stands in for Bouncy Castle's ASN1Encodable as a set's members are typed (EncodedSequence): a
 * value that gives its primitive form (descriptor, toASN1Primitive). Every renamed ASN.1 value
 * (org.bouncycastle.asn1.b) is one.
 */
package app.core;

public interface Member {
    Asn1Object descriptor();
}
