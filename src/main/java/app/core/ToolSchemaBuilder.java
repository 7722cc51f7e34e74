/*
 * Validates incoming JSON change records against a base snapshot and a map of mergeable fields. It
 * also tracks which via id and author last set each field. collectChanges runs three checks in
 * order and then builds a change set of conflicts. It both reads the resolved map and, through
 * recordMapping, updates it, so each accepted field becomes the recorded source that the next
 * change is compared against. The static helpers read constrained string fields from JSON objects.
 */
package app.core;

import kotlin.Pair;
import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlinx.serialization.json.JsonNull;

public final class ToolSchemaBuilder {
    public static final ArrayList DEFAULT_SEGMENTS;
    public static final Set VALID_STATUSES;

    public final LinkedHashMap byName = new LinkedHashMap<>();

    public final LinkedHashMap byId = new LinkedHashMap<>();

    /**
     * Keys are ChangeKey(scope, scopeId, field name), and values are Pair(viaId, author), which
     * recordMapping replaces.
     */
    public final LinkedHashMap resolved = new LinkedHashMap<>();

    public final LinkedHashMap overrides = new LinkedHashMap<>();

    public final Set reservedKeys = ArrayUtil.toSet(new String[]{"via", "approvedBy", "scopeId"});
    public final BlockedPattern rootPath = new BlockedPattern("");

    public final MemberIndex validator = new MemberIndex();

    public final LinkedHashSet errors = new LinkedHashSet<>();
    public final LinkedHashSet warnings = new LinkedHashSet<>();

    public final LinkedHashSet notices = new LinkedHashSet<>();

    // Chat channels by channel id, and the form of a member (device) id they may list.
    public final LinkedHashMap channels = new LinkedHashMap<>();
    public final BlockedPattern memberIdPattern = TeamProtocol.idPattern;

    public static String requireEnumValue(kotlinx.serialization.json.JsonObject obj, String key, String... allowed) {
        // The field is read as a string and must match one of the allowed values; if Require.fail
        // returns, null comes back instead.
        String value = JsonFieldParser.getStringField(key, obj);
        if (ArrayUtil.indexOf(allowed, value) >= 0) {
            return value;
        }
        Require.fail("Failed requirement.");

        return null;
    }

    public static String readDescription(kotlinx.serialization.json.JsonObject obj) {
        // A missing description key yields an empty string rather than an error.
        if (obj.containsKey("description")) {
            return JsonFieldParser.getSafeStringField(obj, "description", 8000, 0, false);
        }
        return "";
    }

    public final ChangeSet collectChanges(String scope, String scopeId, kotlinx.serialization.json.JsonObject content, Map mergeableFields, String viaId, String author) {
        // The base entry of content is read as a JSON object.
        kotlinx.serialization.json.JsonObject base = JsonElements.asJsonObject((kotlinx.serialization.json.JsonElement) JsonObjectsKt.getValue("base", content));
        Iterable keys = base.keySet();
        // Each base key must be mergeable, also present in content, and hold either JSON null or a
        // string matching uuidRegex. The first key that fails any of these goes to Require.fail;
        // an empty base passes.
        if (!(keys instanceof Collection) || !((Collection) keys).isEmpty()) {
            for (String key : (Iterable<String>) keys) {
                if (mergeableFields.containsKey(key) && content.containsKey(key) && (Equality.equal(base.get(key), JsonNull.INSTANCE) || JsonFieldParser.uuidRegex.matches(JsonFieldParser.getStringField(key, base)))) {
                    continue;
                }
                Require.fail("Failed requirement.");

                return null;
            }
        }
        checkProject:
        {
            // For the project scope, content must also contain at least one key that is either
            // mergeable or named archived; otherwise the request fails.
            if (scope.equals("project")) {
                Iterable keys2 = content.keySet();
                if (!(keys2 instanceof Collection) || !((Collection) keys2).isEmpty()) {
                    for (String key : (Iterable<String>) keys2) {
                        if (!mergeableFields.containsKey(key) && !Equality.equal(key, "archived")) {
                            continue;
                        }
                        break checkProject;
                    }
                }
                Require.fail("Failed requirement.");

                return null;
            }
        }
        ChangeSet out = Equality.newChangeSet();
        // Only mergeable fields present in content are processed, and such a field missing from
        // base fails. For each one, the recorded Pair for its ChangeKey supplies sourceViaId and
        // sourceAuthor.
        for (Map.Entry entry : (Set<Map.Entry>) mergeableFields.entrySet()) {
            String key = (String) entry.getKey();
            String value = (String) entry.getValue();
            if (content.containsKey(key)) {
                if (base.containsKey(key)) {
                    Pair info = (Pair)JsonObjectsKt.getValue(new ChangeKey(scope, scopeId, key), resolved);
                    String sourceViaId = (String)info.getFirst();
                    String sourceAuthor = (String)info.getSecond();
                    // A conflict needs both conditions: base does not hold the recorded viaId, and
                    // content's string differs from the mergeable value. Example: the recorded
                    // viaId is U0, base holds U1, and content says B while the map says A.
                    // BoardConflict(key, A, U0, the author recorded with U0, viaId) is then added.
                    if (!Equality.equal(base.get(key), JsonElements.wrap(sourceViaId)) && !Equality.equal(JsonFieldParser.getStringField(key, content), value)) {
                        out.add(new BoardConflict(key, value, sourceViaId, sourceAuthor, viaId));
                    }
                    // Every processed field, conflicting or not, is then recorded as last set by
                    // viaId and author.
                    recordMapping(scope, scopeId, Equality.singleton(key), viaId, author);
                    continue;
                }
                Require.fail("Failed requirement.");

                return null;
            }
        }

        // The change set is passed through Equality.freeze once every field has been handled.
        return Equality.freeze(out);
    }

    public final void recordMapping(String scope, String scopeId, List keys, String viaId, String author) {
        // Each key overwrites any earlier Pair for the same scope, scopeId and key; an empty list
        // records nothing.
        for (String key : (List<String>) keys) {
            ChangeKey changeKey = new ChangeKey(scope, scopeId, key);
            Pair pair = new Pair(viaId, author);
            resolved.put(changeKey, pair);
        }
    }

    static {
        // Builds one BlockedPattern per pattern string, in list order, into a list sized from
        // collectionSizeHint.
        Iterable patterns = Equality.listOf(new String[]{"", "", "", "", "", ""});
        ArrayList segments = new ArrayList<>(CollectionUtils2.collectionSizeHint(patterns, 10));
        for (String pattern : (Iterable<String>) patterns) {
            segments.add(new BlockedPattern(pattern));
        }
        DEFAULT_SEGMENTS = segments;
        // Seven allowed status names.
        VALID_STATUSES = ArrayUtil.toSet(new String[]{"pending", "running", "completed", "failed", "blocked", "cancelled", "interrupted"});
    }
}
