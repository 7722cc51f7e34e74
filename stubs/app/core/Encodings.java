/*
 * Stands in for Kotlin's kotlin.text.Charsets under the name its callers use: the default charset
 * of Kotlin's text functions is UTF-8.
 */
package app.core;

import java.nio.charset.Charset;

public final class Encodings {
    public static final Charset DEFAULT = TextCharsets.UTF_8;

    private Encodings() {
    }
}
