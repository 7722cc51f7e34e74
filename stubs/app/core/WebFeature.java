/*
 * Stand-in for a merged holder of library pieces as the callers name it: the coroutine context
 * key of a Job, the JSON format, and kotlinx.serialization's JSON reading of a response body and of an optional
 * string field (both handed on to kotlinx.serialization.json).
 */
package app.core;

import java.nio.charset.StandardCharsets;
import kotlinx.coroutines.Job;
import kotlinx.serialization.json.Json;
import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonElementKt;
import kotlinx.serialization.json.JsonObject;
import kotlinx.serialization.json.JsonPrimitive;

public final class WebFeature {
    public static final Job.Key KEY = Job.Key;
    /** OutlinedTextFieldDefaults, whose container box a field's decoration draws (ContentLambda's default branch). */
    public static final OutlinedContainer featureSeventeen = new OutlinedContainer();
    /** The prefetch handle given when there is nothing to prefetch with: cancelling it does nothing. */
    public static final StatusCodeHolder NO_OP = () -> { };
    /** The JSON format that response bodies are read with. */
    public static final Json featureTwenty = Json.Default;
    /** The client setting DefaultValueProvider's kind 25 gives; its value is not in the program, and ApiClient2 reads none. */
    public static final Object featureFive = null;

    private WebFeature() {
    }

    // The field's content when it is a non-null primitive, else null.
    // The groups document with a roster page applied, as TaskLambda kind 6 asks for it when a todo
    // becomes a board. Nothing builds the roster step that submits that kind (ComposeContentFunction
    // 9), and the first commit shows no form of the page in the document, so it is not written.
    public static JsonObject applyPage(JsonObject root, PageItem page, JsonObject expected) {
        throw new UnsupportedOperationException("no document form for a roster page");
    }

    public static String optString(String key, JsonObject object) {
        JsonElement element = object.get((Object) key);
        return element instanceof JsonPrimitive ? JsonElementKt.getContentOrNull((JsonPrimitive) element) : null;
    }

    // Throws when the body is not JSON or not an object.
    public static JsonObject decodeJsonObject(byte[] body) {
        return JsonElementKt.getJsonObject(Json.Default.parseToJsonElement(new String(body, StandardCharsets.UTF_8)));
    }
}
