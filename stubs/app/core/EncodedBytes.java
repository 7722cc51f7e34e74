/*
 * Stands in for Bouncy Castle's ASN1BitString as the bundled build renamed it: a primitive value
 * over its content bytes, equal to another by those bytes. Subclasses say whether it is encoded
 * constructed (isEmpty) and give its DER form (asValue).
 */
package app.core;

import java.util.Arrays;

public abstract class EncodedBytes extends EncodableValue {
    public final byte[] data;

    protected EncodedBytes(byte[] data) {
        this.data = data;
    }

    public abstract boolean isEmpty();

    public abstract EncodableValue asValue();

    @Override
    public boolean isConstructed() {
        return isEmpty();
    }

    @Override
    public Asn1Object toDer() {
        return asValue();
    }

    @Override
    public boolean equalsContent(Asn1Object other) {
        return other instanceof EncodedBytes && Arrays.equals(data, ((EncodedBytes) other).data);
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(data);
    }
}
