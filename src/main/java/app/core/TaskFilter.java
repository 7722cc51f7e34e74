/*
 * Decides which incoming task messages belong to one task origin. It holds the origin, a
 * timestamp, a label, a set of allowed keys, two flags and a decision, and takes its name from the
 * origin's channel. matches accepts a key only if it is allowed and four JSON entries equal the
 * origin's values. keysExcluding lists the origin's attribute keys without the given one.
 */
package app.core;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;

import kotlinx.serialization.json.JsonObject;

public final class TaskFilter {
    public final TodoOrigin request;
    public final long timestamp;
    public final String label;
    public final LinkedHashSet allowedKeys;
    public final boolean enabled;
    public final boolean strict;
    public final TaskDecision actor;
    public final String name;

    public TaskFilter(TodoOrigin taskFcmRequest, long j, String string, LinkedHashSet linkedHashSet, boolean z, boolean bl, TaskDecision fcmTaskPayload2) {
        this.request = taskFcmRequest;
        this.timestamp = j;
        this.label = string;
        this.allowedKeys = linkedHashSet;
        this.enabled = z;
        this.strict = bl;
        this.actor = fcmTaskPayload2;
        // The origin must carry a channel; a null channel makes construction fail.
        String string2 = taskFcmRequest.channel;
        if (string2 != null) {
            this.name = string2;
            return;
        }
        Require.fail("Required value was null.");
        throw null;
    }

    public final boolean matches(String string, JsonObject jsonObject) {
        if (this.allowedKeys.contains(string)) {
            Object team = jsonObject.get("team");
            TodoOrigin origin = this.request;
            // team, task, assignment and actorPerson are each compared with the matching origin
            // value wrapped as a JSON primitive. The first mismatch ends the check.
            if (Equality.areEqual(team, JsonElements.primitive(origin.team))
                    && Equality.areEqual(jsonObject.get("task"), JsonElements.primitive(origin.task))
                    && Equality.areEqual(jsonObject.get("assignment"), JsonElements.primitive(origin.generation))
                    && Equality.areEqual(jsonObject.get("actorPerson"), JsonElements.primitive(origin.person))) {
                return true;
            }
        }
        return false;
    }

    public final List keysExcluding(String string) {
        ArrayList list = new ArrayList();
        for (Object key : this.request.devices.keySet()) {
            // If string is not an attribute key, every key is returned.
            if (!Equality.areEqual((String) key, string)) {
                list.add(key);
            }
        }
        return CollectionUtils.toList(list);
    }
}
