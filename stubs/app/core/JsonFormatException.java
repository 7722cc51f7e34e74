/*
 * Stands in for kotlinx.serialization's JSON decoding failure (JsonDecodingException, internal to
 * the library) under the name its callers catch.
 */
package app.core;

import kotlinx.serialization.SerializationException;

public class JsonFormatException extends SerializationException {
    public JsonFormatException(String message) {
        super(message);
    }
}
