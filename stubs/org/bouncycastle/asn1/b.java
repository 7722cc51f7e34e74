/*
 * Stand-in for Bouncy Castle's ASN1Object as the bundled build renamed it: an ASN.1 value that
 * gives its primitive form (b, Bouncy Castle's toASN1Primitive), and is equal to another value
 * and hashed by that form.
 */
package org.bouncycastle.asn1;

import app.core.Asn1Object;

public abstract class b implements app.core.Member {
    public abstract Asn1Object b();

    @Override
    public Asn1Object descriptor() {
        return b();
    }

    @Override
    public boolean equals(Object other) {
        return other == this || (other instanceof b && b().asn1Equals(((b) other).b()));
    }

    @Override
    public int hashCode() {
        return b().hashCode();
    }
}
