/*
 * Reads an unsigned long by decoding an inline element of a LONG-kind descriptor named
 * "kotlin.ULong" and wrapping the signed bits in ULong.
 */
package app.core;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

public final class ULongSerializer implements KSerializer
{
    public static final ULongSerializer INSTANCE;
    public static final ResolvedType descriptor;
    
    static {
        INSTANCE = new ULongSerializer();
        descriptor = DescriptorFactory.buildSerialDescriptor("kotlin.ULong", PrimitiveKinds.LONG);
    }
    
    @Override
    public final Object deserialize(final Decoder decoder) {
        // The raw signed long is kept as-is; ULong gives the same bits an unsigned meaning.
        final long v = decoder.decodeInline(ULongSerializer.descriptor).decodeLong();
        return new ULong(v);
    }
    
    @Override
    public final void serialize(final Encoder encoder, final Object value) {
        encoder.encodeInline(ULongSerializer.descriptor).encodeLong(((ULong) value).data);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return ULongSerializer.descriptor;
    }
}
