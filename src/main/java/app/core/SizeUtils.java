/*
 * Collection sizing under the name AppHelpers calls it by; see CollectionUtils2.
 */
package app.core;

public final class SizeUtils {
    private SizeUtils() {
    }

    public static int sizeOrDefault(Iterable iterable, int defaultSize) {
        return CollectionUtils2.sizeOrDefault(iterable, defaultSize);
    }
}
