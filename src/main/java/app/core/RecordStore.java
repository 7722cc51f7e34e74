/*
 * The device records of a collaboration document; lock guards writes to it.
 */
package app.core;

public final class RecordStore {
    public final Guard lock;

    public RecordStore(Guard lock) {
        this.lock = lock;
    }

    /** The document with an empty record for the key added when it has none. */
    public static kotlinx.serialization.json.JsonObject applyRecord(kotlinx.serialization.json.JsonObject document, RecordKey key, Object record) {
        kotlinx.serialization.json.JsonObject records = JsonEdits.getObject("records", document);
        if (records.containsKey(key.id)) {
            return document;
        }
        java.util.LinkedHashMap entry = new java.util.LinkedHashMap();
        entry.put("remaining", new kotlinx.serialization.json.JsonArray(new java.util.ArrayList()));
        return JsonEdits.withNested(document, "records", key.id, new kotlinx.serialization.json.JsonObject(entry));
    }
}
