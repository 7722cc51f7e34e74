/*
 * Stands in for kotlinx.serialization's String serializer as the JSON object serializer names its
 * key serializer; it hands on to the library's.
 */
package app.core;

import kotlin.jvm.internal.StringCompanionObject;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

public final class KeySerializer implements KSerializer {
    public static final KeySerializer INSTANCE = new KeySerializer();

    private final KSerializer served = BuiltinSerializersKt.serializer(StringCompanionObject.INSTANCE);

    private KeySerializer() {
    }

    @Override
    public SerialDescriptor getDescriptor() {
        return served.getDescriptor();
    }

    @Override
    public Object deserialize(Decoder decoder) {
        return served.deserialize(decoder);
    }

    @Override
    public void serialize(Encoder encoder, Object value) {
        served.serialize(encoder, value);
    }
}
