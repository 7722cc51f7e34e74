/*
 * Reads kotlin.Byte values. The descriptor is a primitive named kotlin.Byte of kind BYTE, and
 * deserialize returns the decoded byte boxed as a Byte.
 */
package app.core;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

public final class ByteSerializer implements KSerializer {
    public static final ByteSerializer INSTANCE = new ByteSerializer();
    public static final PrimitiveDescriptor descriptor;

    static {
        PrimitiveKind primitiveKind = PrimitiveKind.BYTE;
        descriptor = new PrimitiveDescriptor("kotlin.Byte", primitiveKind);
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        return decoder.decodeByte();
    }

    @Override
    public final void serialize(Encoder encoder, Object value) {
        encoder.encodeByte((Byte) value);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }
}
