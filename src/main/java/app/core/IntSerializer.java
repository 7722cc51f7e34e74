/*
 * Serializer for plain Int values. It has one shared instance and a primitive descriptor named
 * kotlin.Int of kind INT, and deserialize reads the value directly from the decoder.
 */
package app.core;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

public final class IntSerializer
        implements KSerializer {
    public static final IntSerializer instance;
    public static final PrimitiveDescriptor descriptor;

    static {
        IntSerializer intSerializer = new IntSerializer();
        instance = intSerializer;
        PrimitiveDescriptor primitiveDescriptor = new PrimitiveDescriptor("kotlin.Int", PrimitiveKind.INT);
        descriptor = primitiveDescriptor;
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        // The decoded int is boxed to Integer on return.
        return decoder.decodeInt();
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object value) {
        encoder.encodeInt(((Number) value).intValue());
    }
}
