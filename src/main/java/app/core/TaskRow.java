/*
 * One row of a task sync listing: whose it is, its id and revision, title, note, due time, state
 * and, for assigned rows, the JSON that describes the team task behind it.
 */
package app.core;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlinx.serialization.json.JsonElementKt;
import kotlinx.serialization.json.JsonNull;
import kotlinx.serialization.json.JsonObject;

public final class TaskRow {
    public final CommandAudience audience;
    public final String id;
    public final String revision;
    public final String title;
    public final String note;
    public final Long dueUtcMs;
    public final String state;
    public final JsonObject json;

    public TaskRow(CommandAudience audience, String id, String revision, String title, String note, Long dueUtcMs, String state, JsonObject json) {
        this.audience = audience;
        this.id = id;
        this.revision = revision;
        this.title = title;
        this.note = note;
        this.dueUtcMs = dueUtcMs;
        this.state = state;
        this.json = json;
    }

    public boolean isClosed() {
        return "done".equals(state) || "cancelled".equals(state);
    }

    public JsonObject toJson() {
        Map map = new LinkedHashMap();
        map.put("audience", JsonElementKt.JsonPrimitive(audience.name().toLowerCase()));
        map.put("id", JsonElementKt.JsonPrimitive(id));
        map.put("revision", JsonElementKt.JsonPrimitive(revision));
        map.put("title", JsonElementKt.JsonPrimitive(title));
        map.put("note", JsonElementKt.JsonPrimitive(note));
        map.put("dueUtcMs", JsonElementKt.JsonPrimitive(dueUtcMs));
        map.put("state", JsonElementKt.JsonPrimitive(state));
        map.put("task", json != null ? json : JsonNull.INSTANCE);
        return new JsonObject(map);
    }
}
