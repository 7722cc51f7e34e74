/*
 * ASN.1 primitive value holding raw bytes. It is compared and hashed by content and written
 * through Holder2 with the constant 21.
 */
package app.core;

import java.io.IOException;
import java.util.Arrays;

public final class OctetStringPrimitive extends Asn1Object {
    public final byte[] bytes;

    static {
        new UniversalTypeInfo(0, OctetStringPrimitive.class);
    }

    public OctetStringPrimitive(byte[] bArr) {
        // The array is stored by reference, so later writes to it change this object's equality,
        // hash and encoding.
        this.bytes = bArr;
    }

    @Override // app.core.Asn1Object
    public final boolean asn1Equals(Asn1Object asn1Object) {
        if (asn1Object instanceof OctetStringPrimitive) {
            return Arrays.equals(this.bytes, ((OctetStringPrimitive) asn1Object).bytes);
        }
        return false;
    }

    @Override // app.core.Asn1Object
    public final void encodeTo(Holder2 output, boolean encodeTag) throws IOException {
        output.writeLiteralBytes(this.bytes, 21, encodeTag);
    }

    @Override
    public final int hashCode() {
        return CoroutineUtils.hashBytes(this.bytes);
    }

    @Override // app.core.Asn1Object
    public final boolean isConstructed() {
        // Always primitive, never constructed.
        return false;
    }

    @Override // app.core.Asn1Object
    public final int encodedLength(boolean length) {
        // The length is computed by Holder2 from the byte count and the flag alone.
        return Holder2.sizeWithFlag(this.bytes.length, length);
    }
}
