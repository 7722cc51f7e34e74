/*
 * Stands in for Kotlin's empty map under the name ChatUtils reads it by.
 */
package app.core;

import java.util.Map;
import kotlin.collections.MapsKt;

public final class EmptyMaps {
    public static final Map INSTANCE = MapsKt.emptyMap();
}
