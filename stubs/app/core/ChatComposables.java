/*
 * Stand-in for kotlinx.serialization's JSON builder extensions under the holder name the bot
 * event message calls; hands on to JsonElementBuildersKt.
 */
package app.core;

import kotlin.jvm.functions.Function1;
import kotlinx.serialization.json.JsonElementBuildersKt;
import kotlinx.serialization.json.JsonObjectBuilder;

public final class ChatComposables {
    private ChatComposables() {
    }

    public static void putString(JsonObjectBuilder builder, String key, String value) {
        JsonElementBuildersKt.put(builder, key, value);
    }

    public static void putArray(JsonObjectBuilder builder, String key, Function1 block) {
        JsonElementBuildersKt.putJsonArray(builder, key, block);
    }
}
