package app.core;

import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import kotlinx.serialization.json.JsonArray;
import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonObject;
import kotlinx.serialization.json.JsonObjectBuilder;
import kotlinx.serialization.json.JsonPrimitive;

public final class DocumentSync {

    public final CollabGroupStore store;

    public final String projectId;

    // The session id under the name the roster's callers queue work against.
    public final String docId;

    public final ProjectContext projectContext;

    public DocumentSync(CollabGroupStore store, String projectId, ProjectContext projectContext) {
        this.store = store;
        this.projectId = projectId;
        this.docId = projectId;
        this.projectContext = projectContext;
    }

    public final void push(ApiResponse envelope) {
        try {
            EnvelopeState state = envelope.state;
            Iterable created = envelope.entries;
            // Sizes the hash map from the entry count and never uses a capacity below 16.
            int mapCapacity = MapUtils.mapCapacity(CollectionUtils.collectionSizeOrDefault(created, 10));
            if (mapCapacity < 16) {
                mapCapacity = 16;
            }
            // Keys have the form "author/seq", so author "x" with seq 5 gives "x/5". Two entries
            // with the same author and seq keep only the later entry's hash. Insertion order
            // follows the entries.
            LinkedHashMap hashes = new LinkedHashMap(mapCapacity);
            for (JsonObject item : (Iterable<? extends JsonObject>) created) {
                String author = JsonObjectLenient.getString("author", item);
                long seq = JsonObjectLenient.getLong("seq", item);
                String key = author + "/" + seq;
                // The digest covers the entry as encoded by TeamKeyCodec and converted to UTF-8,
                // so any change to that encoding changes every hash.
                byte[] bytes = MessageDigest.getInstance("SHA-256").digest(StringUtils.toUtf8Bytes(TeamKeyCodec.INSTANCE.encode(item)));
                hashes.put(key, TeamKeyCodec.base64UrlEncode(bytes));
            }
            // Groups entries by author in order of each author's first appearance. Every list
            // holds at least one entry because a list is created only when an entry is added.
            LinkedHashMap<String, List<JsonObject>> grouped = new LinkedHashMap<>();
            for (Object element : created) {
                JsonObject item2 = (JsonObject) element;
                String key2 = JsonObjectLenient.getString("author", item2);
                List<JsonObject> list = grouped.get(key2);
                if (list == null) {
                    list = new ArrayList<>();
                    grouped.put(key2, list);
                }
                list.add(item2);
            }
            Iterable values = grouped.values();
            ArrayList heads = new ArrayList<>(CollectionUtils.collectionSizeOrDefault(values, 10));
            // Keep the entry with the highest seq for each author.
            for (List creations : (Iterable<List>) values) {
                Iterator it = creations.iterator();
                if (!it.hasNext()) {
                    Logger.noSuchElement();
                    return;
                }
                // Ties keep the earliest entry: seq values 3, 7, 7 keep the first 7, because
                // replacement needs a strictly greater seq.
                Object maxBy = it.next();
                if (it.hasNext()) {
                    JsonObject first = (JsonObject) maxBy;
                    long maxVal = JsonObjectLenient.getLong("seq", first);
                    do {
                        Object next = it.next();
                        JsonObject candidate = (JsonObject) next;
                        long v = JsonObjectLenient.getLong("seq", candidate);
                        if (maxVal < v) {
                            maxBy = next;
                            maxVal = v;
                        }
                    } while (it.hasNext());
                }
                heads.add((JsonObject) maxBy);
            }
            LinkedHashMap info = new LinkedHashMap();
            // Maps each device id to the three-element array [primaryKey, secondaryKey, that id's
            // memberKeys value]. A repeated id keeps the last array written.
            for (DeviceKeys de : (Collection<DeviceKeys>) state.members.values()) {
                String deviceId = de.id;
                String primaryKey = de.primaryKey;
                String secondaryKey = de.secondaryKey;
                Map keysById = envelope.memberKeys;
                String memberId = de.id;
                String keysB64 = (String) MapUtils.getValue(memberId, keysById);
                ArrayList arr = new ArrayList();
                JsonPrimitive primary = JsonElements.stringPrimitive(primaryKey);
                // Calling getClass throws NullPointerException if the primitive is null, before it
                // is added to the array.
                primary.getClass();
                arr.add(primary);
                JsonPrimitive secondary = JsonElements.stringPrimitive(secondaryKey);
                secondary.getClass();
                arr.add(secondary);
                JsonPrimitive keys = JsonElements.stringPrimitive(keysB64);
                keys.getClass();
                arr.add(keys);
                JsonArray js = new JsonArray(arr);
                deviceId.getClass();
                JsonElement prev = (JsonElement) info.put(deviceId, js);
            }
            JsonObject members = new JsonObject(info);
            // The body carries revision, channel, members and heads. The heads array is written by
            // HeadsArrayWriter from both the head list and the hash map.
            JsonObjectBuilder builder = new JsonObjectBuilder();
            builder.put("revision", JsonElements.numberPrimitive(envelope.revision));
            JsonBuilders.putString(builder, "channel", state.channel);
            builder.put("members", members);
            HeadsArrayWriter items = new HeadsArrayWriter(heads, hashes);
            JsonBuilders.putArray(builder, "heads", items);
            JsonObject body = builder.build();
            // The hash map is passed to the store callback alongside the body.
            ActionDispatcher callback = new ActionDispatcher(14, envelope, body, hashes);
            this.store.transact(this.projectId, callback);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Returns one GroupOperation per value of the store's "pending" object, in that object's
     * iteration order. The object's keys are dropped, and an empty object gives an empty list.
     */
    public final ArrayList getPending() {
        StoreQuery query = new StoreQuery(1);
        JsonElement pending = (JsonElement) MapUtils.getValue("pending", this.store.transact(this.projectId, query));
        JsonObject pendingObject = JsonElements.asJsonObject(pending);
        Iterable list = pendingObject.values();
        ArrayList result = new ArrayList(CollectionUtils.collectionSizeOrDefault(list, 10));
        for (Object element : list) {
            JsonElement entry = (JsonElement) element;
            JsonObject entryObject = JsonElements.asJsonObject(entry);
            result.add(new GroupOperation(entryObject));
        }
        return result;
    }

    public final JsonObject getTodo(String id) {
        id.getClass();
        StoreQuery query = new StoreQuery(3);
        JsonElement todos = (JsonElement) MapUtils.getValue("todos", this.store.transact(this.projectId, query));
        JsonObject todosObject = JsonElements.asJsonObject(todos);
        JsonElement todo = (JsonElement) todosObject.get(id);
        if (todo != null) {
            return JsonElements.asJsonObject(todo);
        }
        return null;
    }

    // Rethrows checked exceptions such as NoSuchAlgorithmException without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
