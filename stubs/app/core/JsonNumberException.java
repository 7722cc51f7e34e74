/*
 * Stands in for kotlinx.serialization.json's exception for a JSON literal that is not a valid
 * number.
 */
package app.core;

public class JsonNumberException extends IllegalArgumentException {
    public JsonNumberException(String message) {
        super(message);
    }
}
