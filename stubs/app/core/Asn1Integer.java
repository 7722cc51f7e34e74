/*
 * Stands in for Bouncy Castle's ASN1Integer as the bundled build renamed it: a whole number,
 * DER-encoded under tag 2 as its shortest two's-complement bytes.
 */
package app.core;

import java.math.BigInteger;

public class Asn1Integer extends DerPrimitive {
    public Asn1Integer(long value) {
        super(2, BigInteger.valueOf(value).toByteArray());
    }
}
