/*
 * Writes a tool call into a JSON object builder in two passes. Kind 0 writes id, the fixed type
 * "function" and a nested "function" object, which a second instance with kind 1 fills with name
 * and arguments. The result has the shape {"id":…, "type":"function", "function":{"name":…,
 * "arguments":…}}.
 */
package app.core;

import kotlinx.serialization.json.JsonObjectBuilder;

public final class ToolCallJson implements CompletionHandler {
    public final int kind;
    public final ToolCall toolCall;

    public ToolCallJson(ToolCall toolCall, int kind) {
        this.kind = kind;
        this.toolCall = toolCall;
    }

    @Override
    public final Object transform(Object input) {
        int i = this.kind;
        UnitValue unit = UnitValue.INSTANCE;
        ToolCall call = toolCall;
        JsonObjectBuilder builder = (JsonObjectBuilder) input;
        switch (i) {
            case 0:
                builder.getClass();
                JsonBuilders.putString(builder, "id", call.id);
                JsonBuilders.putString(builder, "type", "function");
                JsonBuilders.putNested(builder, "function", new ToolCallJson(call, 1));
                return unit;
            default:
                builder.getClass();
                JsonBuilders.putString(builder, "name", call.name);
                JsonBuilders.putString(builder, "arguments", call.arguments);
                return unit;
        }
    }
}
