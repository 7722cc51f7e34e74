/*
 * Maps one input to one output, with the rule picked by the kind fixed in the constructor. invoke
 * casts the input to the type that kind expects, so a mismatched input throws ClassCastException.
 * Most kinds build string keys, read a field, or return a fixed Unit result after the cast. Kinds
 * 27, 28 and the default work together to build a JSON schema: kind 27 creates the object and
 * hands sub-builders to new instances of kind 29 and kind 28.
 */
package app.core;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function1;
import android.content.Context;
import android.content.ContextWrapper;
import kotlinx.coroutines.CoroutineDispatcher;

import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Map;

import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonObject;
import kotlinx.serialization.json.JsonObjectBuilder;

public final class ValueMapper implements Function1, Transform {
    public final int kind;

    public ValueMapper(int v) {
        kind = v;
    }

    @Override
    public final Object transform(Object input) {
        return invoke(input);
    }

    @Override
    public final Object invoke(Object input) {
        Object result = null;
        switch (this.kind) {
            case 0: {
                // Kinds 0 and 1 differ only in the prefix handed to withPrefix along with the
                // item's id.
                SharedBotInfo info = (SharedBotInfo) input;
                return HashUtils.withPrefix("shared:", info.id);
            }

            case 1: {
                ChatItem item = (ChatItem) input;
                return HashUtils.withPrefix("friend:", item.id);
            }

            case 2: {
                ItemHolder holder = (ItemHolder) input;
                return holder.item.key();
            }

            case 3: {
                Context context = (Context) input;
                // Returns the wrapper's base context, or null when the input is not a
                // ContextWrapper or its base is the same object. Repeated application therefore
                // ends with null instead of returning the same context forever.
                ContextWrapper contextWrapper = context instanceof ContextWrapper ? (ContextWrapper) context : null;
                if (contextWrapper != null) {
                    Context result2 = contextWrapper.getBaseContext();
                    Context context2 = result2 != context ? result2 : null;
                    result = context2;
                }
                return result;
            }

            case 4: {
                ScopeHolder scope = (ScopeHolder) input;
                // Kinds 4, 16, 18 and 23 to 26 use their input only for the cast, which still
                // throws on a wrong type. Their result never depends on the input.
                return UnitValue.INSTANCE;
            }

            case 5: {
                ComputeTemplate template = (ComputeTemplate) input;
                return template.templateId;
            }

            case 6: {
                Map.Entry<?, ?> entry = (Map.Entry<?, ?>) input;
                Object key = entry.getKey();
                Object value = entry.getValue();
                // Relies on string concatenation of key and value, so an entry "a"=1 gives "a ->
                // 1" and a null key gives "null -> 1".
                return key + " -> " + value;
            }

            case 7: {
                Object[] args = new Object[1];
                Byte b = (Byte) input;
                args[0] = b;
                b.byteValue();
                // %02x pads to two lowercase hex digits, and a negative Byte is formatted as its
                // unsigned value. For example, 10 gives "0a" and -1 gives "ff". Kind 22 does the
                // same.
                return String.format("%02x", Arrays.copyOf(args, 1));
            }

            case 8: {
                Metadata metadata = (Metadata) input;
                return metadata.value;
            }

            case 9: {
                Attributes attributes = (Attributes) input;
                return attributes.value;
            }

            case 10: {
                PropertyOwner receiver = (PropertyOwner) input;
                PropertyKey[] properties = PropertyKeys.all;
                PropertyKey property = PropertyKeys.all[0];
                // Sets the test-tags-as-resource-id semantics property to true on the receiver.
                receiver.set(SemanticsPropertyKeys.TestTagsAsResourceIdKey, true);
                return UnitValue.INSTANCE;
            }

            case 11: {
                PropertyOwner receiver = (PropertyOwner) input;
                FieldWriter.write(receiver);
                return UnitValue.INSTANCE;
            }

            case 12: {
                PropertyOwner receiver = (PropertyOwner) input;
                FieldWriter.write(receiver);
                return UnitValue.INSTANCE;
            }

            case 13: {
                FieldDescriptor descriptor = (FieldDescriptor) input;
                // Kinds 13 to 15 build keys from a short prefix. Kind 15 joins two fields, so id 7
                // with digest abc gives "d:7:abc".
                return "f:".concat(descriptor.name);
            }

            case 14: {
                TeamMember entry = (TeamMember) input;
                return "m:".concat(entry.member.id);
            }

            case 15: {
                RemoteDecision decision = (RemoteDecision) input;
                return "d:" + decision.id + ":" + decision.digest;
            }

            case 16: {
                Layout2 layout = (Layout2) input;
                return UnitValue.INSTANCE;
            }

            case 17: {
                CoroutineContext.Element element = (CoroutineContext.Element) input;
                // Passes the element through only when it is a CoroutineDispatcher; any other
                // element yields null.
                return element instanceof CoroutineDispatcher ? (CoroutineDispatcher) element : null;
            }

            case 18: {
                ((Boolean) input).booleanValue();
                return UnitValue.INSTANCE;
            }

            case 19: {
                PendingItem item = (PendingItem) input;
                // Kinds 19, 20 and 21 read the message, envelope and statuses of the same PendingItem
                // type.
                return item.payload;
            }

            case 20: {
                PendingItem item = (PendingItem) input;
                return item.detail;
            }

            case 21: {
                PendingItem item = (PendingItem) input;
                return item.statuses;
            }

            case 22: {
                Object[] args = new Object[1];
                Byte b = (Byte) input;
                args[0] = b;
                b.byteValue();
                return String.format("%02x", Arrays.copyOf(args, 1));
            }

            case 23: {
                PointerInputChange change = (PointerInputChange) input;
                return Boolean.TRUE;
            }

            case 24: {
                Layout2 layout2 = (Layout2) input;
                return UnitValue.INSTANCE;
            }

            case 25: {
                Layout2 layout2 = (Layout2) input;
                return UnitValue.INSTANCE;
            }

            case 26: {
                Layout2 layout2 = (Layout2) input;
                return UnitValue.INSTANCE;
            }

            case 27: {
                JsonObjectBuilder builder = (JsonObjectBuilder) input;
                // The finished object is type "object" with one property "text". That property's
                // schema comes from running kind 29 (the default branch, type "string") on a fresh
                // builder. The "required" array is filled by kind 28.
                JsonBuilders.putString(builder, "type", "object");
                // A LinkedHashMap keeps properties in insertion order.
                Map<String, JsonElement> properties = new LinkedHashMap<>();
                ValueMapper textBuilderMapper = new ValueMapper(29);
                JsonObjectBuilder jsonObjectBuilder = new JsonObjectBuilder();
                textBuilderMapper.invoke(jsonObjectBuilder);
                properties.put("text", jsonObjectBuilder.build());
                builder.put("properties", new JsonObject(properties));
                JsonBuilders.putArray(builder, "required", new ValueMapper(28));
                return UnitValue.INSTANCE;
            }

            case 28: {
                ListBuilder list = (ListBuilder) input;
                list.add(JsonElements.primitive("text"));
                return UnitValue.INSTANCE;
            }

            default: {
                // Reached by kind 29 and by every kind outside 0 to 28, including negative ones.
                JsonObjectBuilder builder = (JsonObjectBuilder) input;
                JsonBuilders.putString(builder, "type", "string");
                return UnitValue.INSTANCE;
            }
        }
    }
}
