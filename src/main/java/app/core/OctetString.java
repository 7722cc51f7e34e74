/*
 * ASN.1 primitive value wrapping a byte array. sameValue compares array contents, and the hash is
 * computed from the bytes. Encoding writes the bytes as literal bytes with the constant 19 and the
 * caller's flag, and encodedLength sizes them with the same flag.
 */
package app.core;

import java.io.IOException;
import java.util.Arrays;

public final class OctetString extends Asn1Object {
    /**
     * The array is stored as given, not copied, so later changes by the caller show in equality,
     * hashing and encoding.
     */
    public final byte[] bytes;

    static {
        // Created only for its construction side effects; the instance is not kept.
        new Asn1Type(0, OctetString.class);
    }

    public OctetString(byte[] bArr) {
        this.bytes = bArr;
    }

    @Override
    public final int hashCode() {
        return CoroutineUtils.hashBytes(this.bytes);
    }

    @Override
    public final boolean sameValue(Asn1Object asn1Object) {
        if (!(asn1Object instanceof OctetString)) {
            return false;
        }
        return Arrays.equals(this.bytes, ((OctetString) asn1Object).bytes);
    }

    @Override
    public final void encode(Holder2 z, boolean z2) throws IOException {
        z.writeLiteralBytes(this.bytes, 19, z2);
    }

    @Override
    public final boolean isConstructed() {
        return false;
    }

    @Override
    public final int encodedLength(boolean z) {
        return Holder2.sizeWithFlag(this.bytes.length, z);
    }

    @Override
    public final String toString() {
        return HexUtils.toHex(this.bytes);
    }
}
