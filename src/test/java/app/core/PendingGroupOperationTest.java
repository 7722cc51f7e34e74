package app.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonObject;
import org.junit.Test;

/** A team's pending group operation is recorded once under its team and cleared by the same operation. */
public class PendingGroupOperationTest {
    private static JsonObject parse(String text) {
        return JsonElements.asObject(JsonFormat.DEFAULT.parse(text));
    }

    @Test
    public void pendingOperationIsRecordedOnceAndClearedByTheSameOperation() {
        GroupOperation op = new GroupOperation(parse("{\"publication\":{\"team\":\"t1\",\"v\":1}}"));
        JsonObject state = parse("{\"pending\":{},\"other\":true}");

        JsonObject added = (JsonObject) new PendingMapUpdater(op, 0).transform(state);
        JsonObject pending = JsonElements.asObject((JsonElement) added.get("pending"));
        assertEquals(op.payload, pending.get("t1"));
        assertEquals(state.get("other"), added.get("other"));

        // A second add for the same team is refused rather than overwriting the first.
        assertThrows(RuntimeException.class, () -> new PendingMapUpdater(op, 0).transform(added));

        // Another operation for the team does not clear it; the recorded one does.
        GroupOperation other = new GroupOperation(parse("{\"publication\":{\"team\":\"t1\",\"v\":2}}"));
        assertThrows(RuntimeException.class, () -> new PendingMapUpdater(other, 1).transform(added));
        JsonObject cleared = (JsonObject) new PendingMapUpdater(op, 1).transform(added);
        assertTrue(JsonElements.asObject((JsonElement) cleared.get("pending")).isEmpty());
        assertFalse(cleared.isEmpty());
    }
}
