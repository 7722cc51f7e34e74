/*
 * Reads a JSON object's members as a map from names to JSON elements, through kotlinx's map
 * serializer.
 */
package app.core;

import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.encoding.Decoder;

public final class MapDeserializer {
    public Object decode(Decoder decoder) {
        return decoder.decodeSerializableValue(BuiltinSerializersKt.MapSerializer(KeySerializer.INSTANCE, ElementSerializer.INSTANCE));
    }
}
