/*
 * Stand-in for the suppliers that JsonElement's descriptor defers to (kinds 20 to 24): the
 * descriptors of JsonPrimitive, JsonNull, JsonLiteral, JsonObject and JsonArray, from the served
 * kotlinx.serialization.json.
 */
package app.core;

import kotlin.jvm.functions.Function0;
import kotlinx.serialization.descriptors.PrimitiveKind;
import kotlinx.serialization.descriptors.SerialDescriptorsKt;
import kotlinx.serialization.json.JsonArray;
import kotlinx.serialization.json.JsonNull;
import kotlinx.serialization.json.JsonObject;
import kotlinx.serialization.json.JsonPrimitive;

public final class DescriptorSupplier implements Function0 {
    public final int kind;

    public DescriptorSupplier(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        switch (kind) {
            case 20:
                return JsonPrimitive.Companion.serializer().getDescriptor();
            case 21:
                return JsonNull.INSTANCE.serializer().getDescriptor();
            case 22:
                return SerialDescriptorsKt.PrimitiveSerialDescriptor("kotlinx.serialization.json.JsonLiteral", PrimitiveKind.STRING.INSTANCE);
            case 23:
                return JsonObject.Companion.serializer().getDescriptor();
            default:
                return JsonArray.Companion.serializer().getDescriptor();
        }
    }
}
