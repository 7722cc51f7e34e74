/*
 * Writes the heads array of a pushed collaboration document: for each author's latest entry, in
 * the order given, the hash that DocumentSync.push computed for it under "author/seq".
 */
package app.core;

import java.util.List;
import java.util.Map;

import kotlinx.serialization.json.JsonObject;

public final class HeadsArrayWriter implements Transform {
    public final List heads;
    public final Map hashes;

    public HeadsArrayWriter(List heads, Map hashes) {
        this.heads = heads;
        this.hashes = hashes;
    }

    @Override
    public Object transform(Object builder) {
        ListBuilder array = (ListBuilder) builder;
        for (Object head : heads) {
            JsonObject entry = (JsonObject) head;
            String key = JsonObjectLenient.getString("author", entry) + "/" + JsonObjectLenient.getLong("seq", entry);
            array.add(JsonElements.stringPrimitive((String) hashes.get(key)));
        }
        return UnitValue.INSTANCE;
    }
}
