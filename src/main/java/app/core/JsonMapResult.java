/*
 * A map of JSON objects read from secure storage: the entries that were objects, how many
 * entries were skipped for not being one, and whether the stored text could not be read at all.
 */
package app.core;

import java.util.Map;
import kotlin.collections.MapsKt;

public final class JsonMapResult {
    public final Map objects;
    public final int skipped;
    public final boolean failed;

    public JsonMapResult(Map objects, int skipped, boolean failed) {
        this.objects = objects;
        this.skipped = skipped;
        this.failed = failed;
    }

    // An empty result; bit 4 of mask keeps failed at false (nothing stored), else the stored
    // text was unreadable.
    public JsonMapResult(int mask) {
        this(MapsKt.emptyMap(), 0, (mask & 4) == 0);
    }
}
