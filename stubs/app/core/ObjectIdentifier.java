/*
 * Stand-in for Bouncy Castle's renamed ASN1ObjectIdentifier; hands on to the real one.
 */
package app.core;

import org.bouncycastle.asn1.ASN1ObjectIdentifier;

public final class ObjectIdentifier {
    public final ASN1ObjectIdentifier oid;

    public ObjectIdentifier(String identifier) {
        this(new ASN1ObjectIdentifier(identifier));
    }

    private ObjectIdentifier(ASN1ObjectIdentifier oid) {
        this.oid = oid;
    }

    /** This identifier with one more arc. */
    public ObjectIdentifier append(String arc) {
        return new ObjectIdentifier(oid.branch(arc));
    }

    @Override
    public String toString() {
        return oid.getId();
    }
}
