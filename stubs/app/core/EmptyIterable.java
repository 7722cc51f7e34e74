/*
 * Stands in for Kotlin's shared empty list (kotlin.collections.EmptyList) under the name its
 * callers use.
 */
package app.core;

import java.util.List;
import kotlin.collections.CollectionsKt;

public final class EmptyIterable {
    public static final List INSTANCE = CollectionsKt.emptyList();

    private EmptyIterable() {
    }
}
