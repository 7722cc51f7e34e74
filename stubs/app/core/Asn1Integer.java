/*
 * Stands in for Bouncy Castle's ASN1Integer as the bundled build renamed it: a whole number,
 * DER-encoded under tag 2 as its shortest two's-complement bytes.
 */
package app.core;

import java.io.IOException;
import java.math.BigInteger;
import java.util.Arrays;

public class Asn1Integer extends Asn1Object {
    public final byte[] bytes;

    public Asn1Integer(long value) {
        bytes = BigInteger.valueOf(value).toByteArray();
    }

    @Override
    public boolean isConstructed() {
        return false;
    }

    @Override
    public int computeSize(boolean withTag) {
        return Holder2.sizeWithFlag(bytes.length, withTag);
    }

    @Override
    public void writeTo(Holder2 out, boolean withTag) throws IOException {
        out.writeLiteralBytes(bytes, 2, withTag);
    }

    @Override
    public boolean sameValue(Asn1Object other) {
        return other instanceof Asn1Integer && Arrays.equals(bytes, ((Asn1Integer) other).bytes);
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(bytes);
    }
}
