/*
 * Stand-in for Kotlin's String.encodeToByteArray as the bundled build renamed it: UTF-8 bytes of a
 * string.
 */
package app.core;

import java.nio.charset.StandardCharsets;

public final class TextBytes {
    private TextBytes() {
    }

    public static byte[] encode(String text) {
        return text.getBytes(StandardCharsets.UTF_8);
    }
}
