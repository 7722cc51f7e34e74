/*
 * Stands in for a renamed piece of Kotlin's standard library: joinToString of kotlin.collections
 * over bytes, under the names its callers use.
 */
package app.core;

public final class ByteArrayText {
    private ByteArrayText() {
    }

    public static String joinToString(byte[] bytes, CharSequence separator, Transform transform, int defaults) {
        return ArrayUtil.joinToString(bytes, separator, transform, defaults);
    }
}
