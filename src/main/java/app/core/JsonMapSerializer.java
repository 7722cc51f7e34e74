/*
 * Deserializes a map value. The decoder first goes to AppHelpers2.asJsonSerializer, then
 * MapDeserializer decodes the map, and the result is wrapped in kotlinx.serialization.json.JsonObject. The
 * descriptor is the shared PrimitiveDescriptor.INSTANCE.
 */
package app.core;

import java.util.Map;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

public final class JsonMapSerializer implements KSerializer {
    public static final JsonMapSerializer INSTANCE;
    public static final PrimitiveDescriptor descriptor;

    static {
        INSTANCE = new JsonMapSerializer();

        descriptor = PrimitiveDescriptor.INSTANCE;
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        AppHelpers2.asJsonSerializer(decoder);
        // touches the key and value serializers before decoding
        KeySerializer keySerializer = KeySerializer.INSTANCE;
        ElementSerializer elementSerializer = ElementSerializer.INSTANCE;
        return new kotlinx.serialization.json.JsonObject((Map) new MapDeserializer().decode(decoder));
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }


    @Override
    public final void serialize(Encoder encoder, Object value) {
        encoder.encodeSerializableValue(kotlinx.serialization.builtins.BuiltinSerializersKt.MapSerializer(KeySerializer.INSTANCE, ElementSerializer.INSTANCE), value);
    }
}
