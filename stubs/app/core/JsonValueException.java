/*
 * Stands in for kotlinx.serialization's JsonDecodingException (internal to that library): a JSON
 * value that could not be read as the type asked for.
 */
package app.core;

public class JsonValueException extends IllegalArgumentException {
    public JsonValueException(String message) {
        super(message);
    }
}
