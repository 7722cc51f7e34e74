/*
 * What a company (workspace) in the companies list must hold: the shapes of its id and of its
 * owner's account id, the roles a member can have, and optional counters (revision, times) that
 * default when absent.
 */
package app.core;

import java.util.Set;
import java.util.function.IntPredicate;

import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonObject;
import kotlinx.serialization.json.JsonPrimitive;

public final class WorkspaceRules {
    public static final WorkspaceRules INSTANCE = new WorkspaceRules();
    public static final BlockedPattern companyIdPattern = new BlockedPattern("[A-Za-z0-9_-]{1,64}");
    public static final BlockedPattern ownerIdPattern = AccountInfo.idPattern;
    public static final Set<String> roles = Set.of("owner", "manager", "member");

    private WorkspaceRules() {
    }

    /** The whole number under key, or fallback when the key is absent; a string there is refused. */
    public static long readLong(JsonObject item, String key, long fallback) {
        JsonElement element = item.get(key);
        if (element == null) {
            return fallback;
        }
        JsonPrimitive primitive = JsonElements.asPrimitive(element);
        if (primitive.isString()) {
            Require.fail("Failed requirement.");
        }
        return JsonElements.asLong(primitive);
    }

    /** True for a control character, which a company name may not hold. */
    public static final class ControlChars implements IntPredicate {
        public ControlChars(int unused) {
        }

        @Override
        public boolean test(int codePoint) {
            return Character.isISOControl(codePoint);
        }
    }
}
