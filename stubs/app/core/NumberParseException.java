/*
 * Stands in for the bundled number-format failure that a malformed JSON number raises.
 */
package app.core;

public final class NumberParseException extends NumberFormatException {
    public NumberParseException(String message) {
        super(message);
    }
}
