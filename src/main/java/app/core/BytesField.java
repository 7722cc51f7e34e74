/*
 * Byte-array field that always counts as non-empty. writeTo passes data to writeLiteralBytes with
 * the constant 3 and the caller's flag, computeSize derives the size from the data length and the
 * same flag, and asValue returns the field itself.
 */
package app.core;

import java.io.IOException;

public final class BytesField extends EncodedBytes {
    @Override
    public final void writeTo(Holder2 output, boolean flag) throws IOException {
        output.writeLiteralBytes(this.data, 3, flag);
    }

    @Override
    public final boolean isEmpty() {
        return false;
    }

    @Override
    public final int computeSize(boolean flag) {
        return Holder2.sizeWithFlag(this.data.length, flag);
    }

    @Override
    public final EncodableValue asValue() {
        return this;
    }

    public BytesField(byte[] bytes) {
        super(bytes);
    }
}
