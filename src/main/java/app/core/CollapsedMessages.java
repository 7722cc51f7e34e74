/*
 * Required string fields of the JSON the gateway sends (DelayRequest's decoders).
 */
package app.core;

import kotlinx.serialization.json.JsonObject;

public final class CollapsedMessages {
    private CollapsedMessages() {
    }

    /** The string under key, whose length lies in first..last (by step); anything else is an invalid response. */
    public static String requireString(int first, int last, int step, JsonObject object, String key) {
        return ErrorReporter.readString(object, key, new LengthRule(first, last, step));
    }
}
