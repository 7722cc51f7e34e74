/*
 * Stands in for kotlinx.serialization.json's JsonElementSerializer under the name its callers use;
 * the library's serializer does the work.
 */
package app.core;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonElementSerializer;

public final class JsonElementSerializers implements KSerializer {
    public static final JsonElementSerializers INSTANCE = new JsonElementSerializers();
    public static final SerialDescriptor descriptor = JsonElementSerializer.INSTANCE.getDescriptor();

    private JsonElementSerializers() {
    }

    @Override
    public SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public void serialize(Encoder encoder, Object value) {
        JsonElementSerializer.INSTANCE.serialize(encoder, (JsonElement) value);
    }

    @Override
    public Object deserialize(Decoder decoder) {
        return JsonElementSerializer.INSTANCE.deserialize(decoder);
    }
}
