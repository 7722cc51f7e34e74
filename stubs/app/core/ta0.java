/*
 * Stands in for a renamed piece of Kotlin's standard library: collectionSizeOrDefault of
 * kotlin.collections, under the letters its callers use.
 */
package app.core;

import kotlin.collections.CollectionsKt;

public final class ta0 {
    private ta0() {
    }

    public static int D0(Iterable iterable, int defaultSize) {
        return CollectionUtils.collectionSizeOrDefault(iterable, defaultSize);
    }
}
