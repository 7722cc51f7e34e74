/*
 * ASN.1 GeneralizedTime value kept as raw bytes. The constructor accepts only inputs of at least 4
 * bytes whose first four are ASCII digits. Encoding writes the bytes under universal tag 24, and
 * toDer rewraps the same array as a DerTimeString. Equality and hash use the byte contents.
 */
package app.core;

import java.io.IOException;
import java.util.Arrays;

public class GeneralizedTimeString extends Asn1Object {
    public final byte[] bytes;

    static {
        new Asn1Type(0, GeneralizedTimeString.class);
    }

    public GeneralizedTimeString(byte[] bArr) {
        // Length is checked before the digits, so short input reports "too short" rather than
        // illegal characters.
        if (bArr.length >= 4) {
            this.bytes = bArr;
            // Example: "12ab..." fails at index 2; only the first four bytes are validated here.
            if (!isDigitAt(0) || !isDigitAt(1) || !isDigitAt(2) || !isDigitAt(3)) {
                Require.fail("illegal characters in GeneralizedTime string");
                throw null;
            }
            return;
        }
        Require.fail("GeneralizedTime string too short");
        throw null;
    }

    @Override
    public final boolean isConstructed() {
        return false;
    }

    @Override
    public Asn1Object toDer() {
        return new DerTimeString(this.bytes);
    }

    @Override
    public int encodedLength(boolean z) {
        return Holder2.contentsLength(this.bytes.length, z);
    }

    @Override
    public final int hashCode() {
        return CoroutineUtils.hashBytes(this.bytes);
    }

    @Override
    public final boolean equalsPrimitive(Asn1Object asn1Object) {
        if (!(asn1Object instanceof GeneralizedTimeString)) {
            return false;
        }
        return Arrays.equals(this.bytes, ((GeneralizedTimeString) asn1Object).bytes);
    }

    public final boolean isDigitAt(int i) {
        byte[] bArr = this.bytes;
        // An index past the end counts as a non-digit instead of throwing.
        if (bArr.length <= i) {
            return false;
        }
        byte b = bArr[i];
        // 48 to 57 are the ASCII codes of '0' to '9'.
        if (b < 48 || b > 57) {
            return false;
        }
        return true;
    }

    @Override
    public void encodeTo(Holder2 holder2, boolean z) throws IOException {
        holder2.writeEncoded(this.bytes, 24, z);
    }
}
