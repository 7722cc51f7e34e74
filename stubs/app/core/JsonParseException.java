/*
 * Stands in for kotlinx.serialization.json's exception for input that is not valid JSON; its
 * CLASS_INIT is touched only to load the class first.
 */
package app.core;

public class JsonParseException extends IllegalArgumentException {
    public static final int CLASS_INIT = 0;

    public JsonParseException(String message) {
        super(message);
    }
}
