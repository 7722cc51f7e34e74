/*
 * The failure of a dispatch whose stored payload is not a JSON object.
 */
package app.core;

public final class PayloadErrors {
    public static void invalidPayload() {
        throw new IllegalArgumentException("Invalid dispatch payload");
    }
}
