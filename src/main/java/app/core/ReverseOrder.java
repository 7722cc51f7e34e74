/*
 * Comparators that the data code sorts with, picked by kind: device keys by device id (11) and
 * evictable report records, the oldest seq first and then by key (16); and the desktop manager's
 * unconfirmed commands by the order they were stored in (SourceLoader's, kind 17).
 */
package app.core;

import java.util.Comparator;
import java.util.Map;

import kotlinx.serialization.json.JsonObject;

public final class ReverseOrder implements Comparator {
    public final int kind;

    public ReverseOrder(int kind) {
        this.kind = kind;
    }

    // SourceLoader sorts its stored commands with the loader as the only argument.
    public ReverseOrder(Object loader) {
        this(17);
    }

    @Override
    public int compare(Object a, Object b) {
        switch (kind) {
            case 11:
                return ((DeviceKeys) a).deviceId.compareTo(((DeviceKeys) b).deviceId);
            case 16: {
                Map.Entry left = (Map.Entry) a;
                Map.Entry right = (Map.Entry) b;
                int bySeq = Long.compare(JsonFields.getLong("seq", (JsonObject) left.getValue()), JsonFields.getLong("seq", (JsonObject) right.getValue()));
                return bySeq != 0 ? bySeq : ((String) left.getKey()).compareTo((String) right.getKey());
            }
            case 17:
                return Long.compare(storedOrder((Map.Entry) a), storedOrder((Map.Entry) b));
            default:
                throw new IllegalStateException("No comparator of kind " + kind);
        }
    }

    // A missing order counts as 0, as SourceLoader.getOrder reads it.
    private static long storedOrder(Map.Entry entry) {
        Long order = JsonFieldReader.readLong("order", (JsonObject) entry.getValue());
        return order != null ? order : 0L;
    }
}
