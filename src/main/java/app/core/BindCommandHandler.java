/*
 * Applies one of three actions to its argument, chosen by mode and sharing one payload and
 * timestamp. Mode 0 writes a "to" string and the timestamp as "revision" into a JSON builder. Mode
 * 1 draws a line while a view model is dragging or scrolling. Mode 2 checks a bind-command JSON
 * object against a Flow3 binding and returns a BindCommandResult carrying an expiry time.
 */
package app.core;

import kotlinx.serialization.json.JsonObjectBuilder;

public final class BindCommandHandler implements Transform {
    public final int mode;
    public final Object payload;
    public final long nowMillis;

    public BindCommandHandler(int mode, long nowMillis, Object payload) {
        this.mode = mode;
        this.payload = payload;
        this.nowMillis = nowMillis;
    }

    /**
     * Always creates mode 2, the bind-command check.
     */
    public BindCommandHandler(Flow3 flow3, long nowMillis) {
        this.mode = 2;
        Defaults defaults = Defaults.INSTANCE;
        this.payload = flow3;
        this.nowMillis = nowMillis;
    }

    @Override // app.core.Transform
    public final Object transform(Object obj) {
        int mode = this.mode;
        UnitValue unitValue = UnitValue.INSTANCE;
        Object payload = this.payload;
        long now = this.nowMillis;
        switch (mode) {
            case 0:
                String str = (String) payload;
                JsonObjectBuilder jsonObjectBuilder = (JsonObjectBuilder) obj;
                jsonObjectBuilder.getClass();
                JsonBuilders.putString(jsonObjectBuilder, "to", str);
                jsonObjectBuilder.put("revision", JsonElements.jsonLong(now));
                return unitValue;
            case 1:
                ViewModelState viewModelState = (ViewModelState) payload;
                DrawContext drawContext = (DrawContext) obj;
                if (((Boolean) viewModelState.draggingState.getValue()).booleanValue() || ((Boolean) viewModelState.scrollingState.getValue()).booleanValue()) {
                    DrawContext.drawLineDefaults(drawContext, now, 0L, 0.0f, 126);
                }
                return unitValue;
            default:
                Flow3 binding = (Flow3) payload;
                Defaults defaults = Defaults.INSTANCE;
                kotlinx.serialization.json.JsonObject json = (kotlinx.serialization.json.JsonObject) obj;
                json.getClass();
                // Every failed check calls Require.fail and returns null, starting with a platform
                // that differs from the binding's.
                if (Equality.equal(json.get("platform"), JsonElements.jsonString(binding.platform))) {
                    String platform = binding.platform;
                    String prefix;
                    // Discord commands put "code:" after "/bind", while other platforms use a
                    // single space. The text after the prefix must pass codeValidator.
                    if (platform.equals("discord")) {
                        prefix = "/bind code:";
                    } else {
                        prefix = "/bind ";
                    }
                    String content = JsonElements.asJsonPrimitive((kotlinx.serialization.json.JsonElement) JsonObjectsKt.getRequired("command", json)).getContent();
                    if (!StringUtils.startsWith(content, prefix, false) || !InboxRepository.codeValidator.isValid(EncodingUtil.stripPrefix(prefix, content))) {
                        Require.fail("Failed requirement.");
                        return null;
                    }
                    // A separate code field is optional, but when present it must equal the code
                    // taken from the command.
                    if (json.get("code") != null && !Equality.equal(json.get("code"), JsonElements.jsonString(EncodingUtil.stripPrefix(prefix, content)))) {
                        Require.fail("Failed requirement.");
                        return null;
                    }
                    kotlinx.serialization.json.JsonPrimitive asJsonPrimitive = JsonElements.asJsonPrimitive((kotlinx.serialization.json.JsonElement) JsonObjectsKt.getRequired("ttl_seconds", json));
                    if (asJsonPrimitive.isString()) {
                        Require.fail("Failed requirement.");
                        return null;
                    }
                    long asLong = JsonElements.asLong(asJsonPrimitive);
                    // ttl_seconds must be between 1 and 600 inclusive, so 0 and 601 both fail.
                    if (1 > asLong || asLong >= 601) {
                        Require.fail("Failed requirement.");
                        return null;
                    }
                    // The expiry is now plus the ttl in milliseconds. A ttl of 300 with now at
                    // 1,000,000 gives 1,300,000.
                    return new BindCommandResult(binding, content, (asLong * 1000) + now);
                }
                Require.fail("Failed requirement.");
                return null;
        }
    }
}
