/*
 * Stands in for Kotlin's kotlin.text.Charsets under the field names some callers use: the default
 * charset of Kotlin's text functions is UTF-8.
 */
package app.core;

import java.nio.charset.Charset;
import kotlin.text.Charsets;

public final class TextCharsets {
    public static final Charset UTF_8 = Charsets.UTF_8;
    public static final Charset DEFAULT = UTF_8;
    public static final Charset DEFAULT_CHARSET = UTF_8;

    private TextCharsets() {
    }
}
