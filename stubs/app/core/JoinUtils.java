/*
 * Stands in for a renamed piece of Kotlin's standard library: joinToString of kotlin.collections,
 * under the names its callers use.
 */
package app.core;

public final class JoinUtils {
    private JoinUtils() {
    }

    public static String joinToString(Iterable iterable, CharSequence separator, CharSequence prefix, CharSequence postfix, Transform transform, int defaults) {
        return CollectionUtils.joinToString(iterable, separator, prefix, postfix, transform, defaults);
    }
}
