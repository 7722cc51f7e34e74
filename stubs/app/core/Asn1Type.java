/*
 * Stand-in for Bouncy Castle's ASN.1 universal type descriptor: a tag number and the class of the
 * primitive that holds values of that type.
 */
package app.core;

public final class Asn1Type {
    public final int tag;
    public final Class type;

    public Asn1Type(int tag, Class type) {
        this.tag = tag;
        this.type = type;
    }
}
