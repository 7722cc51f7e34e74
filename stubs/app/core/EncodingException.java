/*
 * Stands in for Firebase's encoder failure (EncodingException): no encoder for a value's class.
 */
package app.core;

import java.io.IOException;

public final class EncodingException extends IOException {
    public EncodingException(String message) {
        super(message);
    }
}
