/*
 * Stands in for Kotlin's shared empty set (kotlin.collections.EmptySet) under the name its callers
 * use.
 */
package app.core;

import java.util.Set;
import kotlin.collections.SetsKt;

public final class EmptyLists {
    public static final Set INSTANCE = SetsKt.emptySet();

    private EmptyLists() {
    }
}
