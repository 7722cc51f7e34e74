/*
 * Persists a map of pending creation items as one JSON string under a single secure key, wrapped
 * in an object holding the owner and the items. loadPending parses the stored string and returns
 * its items object, or an empty object when nothing is stored. savePending wraps the items, checks
 * their size, writes them and flushes. loadItem and update lock the ChatStore and run checkState,
 * so only the owner and epoch this store was built for may act, then read or rewrite the whole
 * map.
 */
package app.core;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonObject;

public final class PendingCreationStore {
    public final ChatStore session;
    public final String owner;
    public final long epoch;

    public PendingCreationStore(ChatStore session, String owner, long epoch) {
        // Rejects a null owner up front, since the owner is written into every saved record and
        // compared in checkState.
        owner.getClass();
        this.session = session;
        this.owner = owner;
        this.epoch = epoch;
    }

    public final JsonObject loadPending() {
        String stored = ((StateHolder2) this.session.store).readSecureValue("collab.pending-creation.v1");
        if (stored != null) {
            // Stored text longer than 1048576 characters fails the requirement before any parsing.
            if (stored.length() > 1048576) {
                Require.requirementFailed("Failed requirement.");
                return null;
            }
            // The stored wrapper holds owner and items; only items is read back.
            JsonElement items = (JsonElement) JsonObjectsKt.lookup("items", JsonElements.asJsonObject(JsonFormat.DEFAULT.parse(stored)));
            if (items != null) {
                return JsonElements.asJsonObject(items);
            }
        }
        return new JsonObject(EmptyMap.INSTANCE);
    }

    public final void savePending(JsonObject pending) {
        // At most 32 items may be saved; a 33-entry map fails before anything is written.
        if (pending.size() > 32) {
            Require.requirementFailed("Failed requirement.");
            return;
        }
        LinkedHashMap linkedHashMap = new LinkedHashMap();
        JsonElement previousOwner = (JsonElement) ComposerUtil.putString(this.owner, linkedHashMap, "owner");
        JsonElement previousItems = (JsonElement) linkedHashMap.put("items", pending);
        String serialized = new JsonObject(linkedHashMap).toString();
        if (StringUtils.encodeToBytes(serialized).length > 1048576) {
            Require.requirementFailed("Failed requirement.");
            return;
        }
        ChatStore session = this.session;
        ((StateHolder2) session.store).storeSecureValue("collab.pending-creation.v1", serialized);
        ((StateHolder2) session.store).flush();
    }

    public final void checkState() {
        ChatStore session = this.session;
        // Passes only when the session's current state equals this owner and its revision still
        // equals the epoch captured at construction; for example, epoch 4 against revision 5
        // fails.
        if (Equality.areEqual((String) session.state, this.owner) && this.epoch == session.revision) {
            return;
        }
        Require.checkFailed("Check failed.");
    }

    public final JsonObject loadItem(String key) {
        JsonObject jsonObject;
        key.getClass();
        ChatStore session = this.session;
        // Locking the session keeps the state check and the read consistent with other code that
        // locks the same session.
        synchronized (session) {
            checkState();
            JsonElement element = (JsonElement) loadPending().get(key);
            jsonObject = element != null ? JsonElements.asJsonObject(element) : null;
        }
        return jsonObject;
    }

    public final void update(String key) {
        key.getClass();
        ChatStore session = this.session;
        synchronized (session) {
            checkState();
            Map remaining = JsonObjectsKt.without(key, loadPending());
            JsonObject updated = new JsonObject(remaining);
            // When removing the key leaves the map empty, the secure value is cleared rather than
            // saved as an empty object, and loadPending then returns an empty object.
            if (remaining.isEmpty()) {
                StateHolder2 store = (StateHolder2) session.store;
                store.storeSecureValue("collab.pending-creation.v1", null);
                store.flush();
            } else {
                savePending(updated);
            }
        }
    }
}
