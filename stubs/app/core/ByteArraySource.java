/*
 * Stands in for Bouncy Castle's DEROctetString as the bundled build renamed it: bytes encoded under
 * tag 4, equal to another octet string of the same bytes.
 */
package app.core;

import java.io.IOException;
import java.util.Arrays;

public final class ByteArraySource extends Asn1Value {
    public final byte[] bytes;

    public ByteArraySource(byte[] bytes) {
        this.bytes = bytes;
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(bytes);
    }

    @Override
    public boolean isConstructed() {
        return false;
    }

    @Override
    public boolean sameValue(Asn1Object other) {
        return other instanceof ByteArraySource && Arrays.equals(bytes, ((ByteArraySource) other).bytes);
    }

    @Override
    public int computeSize(boolean withTag) {
        return Holder2.sizeWithFlag(bytes.length, withTag);
    }

    @Override
    public void writeTo(Holder2 out, boolean withTag) throws IOException {
        out.writeLiteralBytes(bytes, 4, withTag);
    }
}
