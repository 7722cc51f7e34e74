/*
 * Stands in for Kotlin's shared empty list (kotlin.collections.EmptyList) under the name a turn
 * item (AiTraceItem) uses for a live trace's events.
 */
package app.core;

import java.util.List;
import kotlin.collections.CollectionsKt;

public final class EmptyItems {
    public static final List INSTANCE = CollectionsKt.emptyList();

    private EmptyItems() {
    }
}
