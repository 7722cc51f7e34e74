/*
 * Comparators that the data code sorts with, picked by kind: device keys by device id (11) and
 * evictable report records, the oldest seq first and then by key (16).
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
            default:
                throw new IllegalStateException("No comparator of kind " + kind);
        }
    }
}
