/*
 * Transforms a JsonObject state by rebuilding its "pending" object for the entry's team. Mode 0
 * adds entry.payload under the team key; any other mode removes that key. Both build new maps and
 * never mutate the input, and both send a precondition failure to Checks.fail.
 */
package app.core;

import java.util.AbstractMap;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonObject;

public final class PendingMapUpdater implements Transform {
    public final int mode;
    public final GroupOperation entry;

    public PendingMapUpdater(GroupOperation groupOperation, int mode) {
        this.mode = mode;
        this.entry = groupOperation;
    }

    @Override
    public final Object transform(Object state) {
        int mode = this.mode;
        JsonObject result = null;
        GroupOperation entry = this.entry;
        Map state2 = (JsonObject)state;
        switch (mode) {
            case 0: {
                // The "pending" value is read from the state and converted to a JsonObject before
                // the team key is checked.
                JsonObject pending = JsonElements.toObject((JsonElement)MapFactory.getValue("pending", state2));
                // If the team key already exists, Checks.fail is called instead of overwriting the
                // existing payload.
                if(!pending.containsKey(entry.getTeam())) {
                    String key = entry.getTeam();
                    JsonObject payload = entry.payload;
                    Map updatedPending;
                    // An empty pending becomes a one-entry singletonMap. Otherwise a LinkedHashMap
                    // copy keeps the existing order and appends the new team last.
                    if(pending.isEmpty()) {
                        updatedPending = Collections.singletonMap(key, payload);
                    }
                    else {
                        AbstractMap pendingCopy = new LinkedHashMap<>(pending);
                        pendingCopy.put(key, payload);
                        updatedPending = pendingCopy;
                    }
                    JsonObject pendingObject = new JsonObject(updatedPending);
                    Map updatedState;
                    // On a non-empty state, put on the existing "pending" key keeps that key's
                    // position in the LinkedHashMap copy while replacing its value.
                    if(state2.isEmpty()) {
                        updatedState = Collections.singletonMap("pending", pendingObject);
                    }
                    else {
                        LinkedHashMap stateCopy = new LinkedHashMap<>(state2);
                        updatedState = stateCopy;
                        stateCopy.put("pending", pendingObject);
                    }
                    result = new JsonObject(updatedState);
                }
                else {
                    Checks.fail("Check failed.");
                }
                return result;
            }
            default: {
                JsonObject pending = JsonElements.toObject((JsonElement)MapFactory.getValue("pending", state2));
                // The key is removed only if its stored value equals this entry's payload. A
                // missing team key yields null, which matches only a null payload, so otherwise
                // the call goes to Checks.fail.
                if(Equality.areEqual(pending.get(entry.getTeam()), entry.payload)) {
                    Map updatedPending = MapFactory.removeKey(entry.getTeam(), pending);
                    JsonObject pendingObject = new JsonObject(updatedPending);
                    Map updatedState;
                    if(state2.isEmpty()) {
                        updatedState = Collections.singletonMap("pending", pendingObject);
                    }
                    else {
                        LinkedHashMap stateCopy = new LinkedHashMap<>(state2);
                        updatedState = stateCopy;
                        stateCopy.put("pending", pendingObject);
                    }
                    result = new JsonObject(updatedState);
                }
                else {
                    Checks.fail("Check failed.");
                }
                return result;
            }
        }
    }
}
