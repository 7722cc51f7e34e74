/*
 * Keeps task rows, tombstones for deleted rows and a log of applied operations in one AES-GCM
 * encrypted JSON file, and applies changes to it one at a time. commit holds the class-wide LOCK
 * and checks the request. It then reads and fully checks the current file through readSnapshot,
 * which hands back rows, tombstones and operations as the primary, secondary and tertiary maps. It
 * builds the new record and its operation entry, checks the size limits, writes the bytes through
 * config and passes the sync path and its parent directory to config.syncer. ensureActive brackets
 * this work, and failures other than CancellationError become a STORAGE CancellationError.
 */
package app.core;

import kotlin.text.CharsKt;
import kotlin.NoWhenBranchMatchedException;

import java.nio.ByteBuffer;
import java.nio.channels.FileChannel;
import java.nio.file.NoSuchFileException;
import java.nio.file.Path;
import java.nio.file.StandardOpenOption;
import java.security.Key;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import javax.crypto.Cipher;
import javax.crypto.spec.GCMParameterSpec;

import kotlinx.serialization.json.JsonNull;
import kotlinx.serialization.json.JsonObjectBuilder;

public final class TaskStore {
    /**
     * Static, so commits are serialised across every TaskStore instance in the process, not only
     * within one instance.
     */
    public static final Object LOCK = new Object();
    public final TaskStoreConfig config;
    public final EnabledGate enabledGate;
    /**
     * Volatile, so a change made on another thread is seen by the ensureActive checks inside a
     * running commit.
     */
    public volatile boolean closed;

    public TaskStore(TaskStoreConfig config, EnabledGate enabledGate) {
        this.config = config;
        this.enabledGate = enabledGate;
    }

    /**
     * Throws RETIRED once closed is set or the gate returns false. commit calls it on entry,
     * before the write, after the work and in its failure path, so a store retired partway through
     * reports RETIRED instead of success or STORAGE.
     */
    public final void ensureActive() {
        try {
            if (!closed && ((Boolean) enabledGate.get()).booleanValue()) {
                return;
            }
            throw new CancellationError(StoreError.RETIRED);
        } catch (Throwable thrown) {
            // Rethrows checked exceptions such as GeneralSecurityException unchanged, without
            // declaring them.
            throw sneakyThrow(thrown);
        }
    }

    // The name the task-row listing uses for ensureActive.
    public final void ensureOpen() {
        ensureActive();
    }

    public final AssistantService snapshot() {
        return readSnapshot();
    }

    /**
     * Returns an empty snapshot when the file is missing. Otherwise it decrypts, parses and checks
     * every record and the links between them, and any fault goes to Failures.fail.
     */
    public final AssistantService readSnapshot() {
        try {
            byte[] plain = null;
            FileChannel channel = null;
            try {
                // A missing file leaves channel null, which leads to the empty snapshot below.
                channel = FileChannel.open((Path) config.storePath, StandardOpenOption.READ);
            } catch (NoSuchFileException missing) {
                // no store file yet: the snapshot starts empty
            }
            if (channel != null) {
                byte[] encrypted;
                try (FileChannel open = channel) {
                    long size = open.size();
                    // at least a 12-byte nonce and a 16-byte tag
                    if (28L > size || size >= 8388637L) {
                        throw new IllegalArgumentException("Failed requirement.");
                    }
                    ByteBuffer buffer = ByteBuffer.allocate((int) size);
                    // Loops because one read may fill the buffer only in part; a read of 0 or -1
                    // before the buffer is full means the file ended early and fails.
                    while (buffer.hasRemaining()) {
                        if (open.read(buffer) <= 0) {
                            throw new IllegalStateException("Check failed.");
                        }
                    }
                    encrypted = buffer.array();
                }
                Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
                Key key = (Key) ((Supplier2) config.keySource).get();
                // The nonce is taken from the first 12 bytes; everything after it is ciphertext
                // followed by the 16-byte tag.
                byte[] nonce = ArrayUtil.copyOfRange(0, encrypted, 12);
                cipher.init(Cipher.DECRYPT_MODE, key, new GCMParameterSpec(128, nonce));
                // The associated data must match what was used at encryption, otherwise doFinal
                // fails GCM authentication and the exception propagates.
                cipher.updateAAD((byte[]) config.associatedData);
                plain = cipher.doFinal(encrypted, 12, encrypted.length - 12);
            }
            if (plain == null) {
                return new AssistantService(new LinkedHashMap<>(), new LinkedHashMap<>(), new LinkedHashMap<>(), 19, false);
            }
            if (plain.length > 8388608) {
                Failures.fail("Failed requirement.");
                return null;
            }
            kotlinx.serialization.json.JsonObject root = JsonElements.asObject(JsonFormat.DEFAULT.parseToElement(StringUtils.decodeUtf8(plain, true)));
            // The root must have exactly these four keys and a version equal to 1; an extra or
            // missing key fails.
            if (!Equality.areEqual(root.keySet(), ArrayUtil.setOf(new String[]{"version", "rows", "tombstones", "operations"}))
                    || !Equality.areEqual(root.get("version"), JsonElements.primitive(1))) {
                Failures.fail("Failed requirement.");
                return null;
            }
            // Each list is keyed by its id or op field in file order; a duplicate key or a key
            // that fails ID_PATTERN fails.
            Map rows = parseRecords("rows", "id", root);
            Map tombstones = parseRecords("tombstones", "id", root);
            LinkedHashMap operations = parseRecords("operations", "op", root);
            AssistantService snapshot = new AssistantService(rows, tombstones, operations, 19, false);
            // These are the same limits that commit enforces before writing, with CAPACITY as its
            // error.
            if (tombstones.size() + rows.size() > 4096 || operations.size() + rows.size() > 16384) {
                Failures.fail("Failed requirement.");
                return null;
            }
            // every row and tombstone must be backed by exactly one operation
            Map<String, String> opsByCapability = new LinkedHashMap<>();
            // Maps each record id to the key of its operation, after checking that the operation
            // has exactly op, id and digest and that the digest matches DIGEST_PATTERN.
            for (Map.Entry entry : (Set<Map.Entry>) operations.entrySet()) {
                String op = (String) entry.getKey();
                kotlinx.serialization.json.JsonObject value = (kotlinx.serialization.json.JsonObject) entry.getValue();
                if (!Equality.areEqual(value.keySet(), ArrayUtil.setOf(new String[]{"op", "id", "digest"}))
                        || !StoreChecks.DIGEST_PATTERN.matches(JsonFieldParser.getStringField("digest", value))) {
                    Failures.fail("Failed requirement.");
                    return null;
                }
                opsByCapability.put(JsonFieldParser.getStringField("id", value), op);
            }
            // Each row needs exactly these eight fields and a revision equal to the operation key
            // that names its id. remove consumes that entry, so one operation can back only one
            // record.
            for (Map.Entry entry : (Set<Map.Entry>) ((LinkedHashMap) snapshot.primary).entrySet()) {
                String id = (String) entry.getKey();
                kotlinx.serialization.json.JsonObject value = (kotlinx.serialization.json.JsonObject) entry.getValue();
                if (!Equality.areEqual(value.keySet(), ArrayUtil.setOf(new String[]{"id", "revision", "title", "note", "dueUtcMs", "state", "created", "updated"}))
                        || !Equality.areEqual(opsByCapability.remove(id), JsonFieldParser.getStringField("revision", value))
                        || !ArrayUtil.setOf(new String[]{"open", "done"}).contains(JsonFieldParser.getStringField("state", value))
                        || JsonFieldParser.getLongField("created", value) > JsonFieldParser.getLongField("updated", value)) {
                    Failures.fail("Failed requirement.");
                    return null;
                }
                // dueUtcMs may be JSON null; otherwise it must read as a long.
                if (!Equality.areEqual(value.get("dueUtcMs"), JsonNull.INSTANCE)) {
                    JsonFieldParser.getLongField("dueUtcMs", value);
                }
                String title = JsonFieldParser.getStringField("title", value);
                String note = JsonFieldParser.getStringField("note", value);
                // the title needs a character other than whitespace or a byte order mark
                boolean validText = false;
                if (title.length() <= 200) {
                    for (int i = 0; i < title.length(); i++) {
                        char ch = title.charAt(i);
                        if (!CharsKt.isWhitespace(ch) && ch != '\ufeff') {
                            validText = TextChecks.isFreeOfControls(title, false) && note.length() <= 4000 && TextChecks.isFreeOfControls(note, true);
                            break;
                        }
                    }
                }
                if (!validText) {
                    Failures.fail("Failed requirement.");
                    return null;
                }
            }
            // Tombstones need exactly id, revision and deleted, and must consume their operation
            // entry in the same way as rows.
            for (Map.Entry entry : (Set<Map.Entry>) ((LinkedHashMap) snapshot.secondary).entrySet()) {
                String id = (String) entry.getKey();
                kotlinx.serialization.json.JsonObject value = (kotlinx.serialization.json.JsonObject) entry.getValue();
                if (!Equality.areEqual(value.keySet(), ArrayUtil.setOf(new String[]{"id", "revision", "deleted"}))
                        || !Equality.areEqual(opsByCapability.remove(id), JsonFieldParser.getStringField("revision", value))) {
                    Failures.fail("Failed requirement.");
                    return null;
                }
                JsonFieldParser.getLongField("deleted", value);
            }
            // A leftover entry means an operation names an id that has no row and no tombstone,
            // for example op "a" for id X when X appears in neither map.
            if (!opsByCapability.isEmpty()) {
                Failures.fail("Failed requirement.");
                return null;
            }
            return snapshot;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * storageKey is the operation key and becomes the new revision of the record it touches.
     * storageSlot holds the target id and expected revision, both null when creating, plus a
     * digest used to recognise replays.
     */
    public final void commit(String storageKey, BaseException storageSlot) {
        try {
            synchronized (LOCK) {
                ensureActive();
                try {
                    String id = storageSlot.id;
                    String revision = storageSlot.revision;
                    // 43 unpadded base64url characters carry 258 bits, enough for exactly 32
                    // bytes. Re-encoding must reproduce the id, so only canonical 32-byte forms
                    // are refused; any decode failure just counts as not such a token.
                    if (id != null && id.length() == 43) {
                        boolean valid;
                        try {
                            byte[] decoded = Base64.getUrlDecoder().decode(id);
                            if (!TeamKeyCodec.base64UrlEncode(decoded).equals(id)) {
                                throw new IllegalArgumentException("Failed requirement.");
                            }
                            valid = decoded.length == 32;
                        } catch (Throwable ignored) {
                            valid = false;
                        }
                        // an id that decodes to a 32-byte token is refused
                        if (valid) {
                            throw new CancellationError(StoreError.DENIED);
                        }
                    }
                    // id and revision must both be present or both be absent, and every key given
                    // must match ID_PATTERN.
                    StoreChecks.check(StoreChecks.ID_PATTERN.matches(storageKey)
                            && (id == null) == (revision == null)
                            && (id == null || StoreChecks.ID_PATTERN.matches(id))
                            && (revision == null || StoreChecks.ID_PATTERN.matches(revision)), StoreError.INVALID_ARGUMENT);
                    if (storageSlot instanceof TaskEdit) {
                        String title = ((TaskEdit) storageSlot).title;
                        String note = ((TaskEdit) storageSlot).note;
                        // These are the same title and note rules that readSnapshot applies, plus
                        // a due time in [0, 2^53) when one is given.
                        boolean validPayload = false;
                        if (title.length() <= 200) {
                            for (int i = 0; i < title.length(); i++) {
                                char ch = title.charAt(i);
                                if (!CharsKt.isWhitespace(ch) && ch != '\ufeff') {
                                    validPayload = TextChecks.isFreeOfControls(title, false)
                                            && note.length() <= 4000
                                            && TextChecks.isFreeOfControls(note, true)
                                            && (((TaskEdit) storageSlot).dueUtcMs == null
                                                    || 0L <= ((TaskEdit) storageSlot).dueUtcMs
                                                    && ((TaskEdit) storageSlot).dueUtcMs < 9007199254740992L);
                                    break;
                                }
                            }
                        }
                        StoreChecks.check(validPayload, StoreError.INVALID_ARGUMENT);
                    }
                    // Re-read under the lock, so the revision check and the write both see the
                    // latest file contents.
                    AssistantService snapshot = readSnapshot();
                    String storageDigest = storageSlot.digest();
                    kotlinx.serialization.json.JsonObject existing = (kotlinx.serialization.json.JsonObject) ((LinkedHashMap) snapshot.tertiary).get(storageKey);
                    if (existing != null) {
                        // the operation was applied before: only an identical replay is accepted
                        StoreChecks.check(Equality.areEqual(JsonFieldParser.getStringField("digest", existing), storageDigest), StoreError.CONFLICT);
                        // A replay writes nothing but repeats the two syncer calls, then reaches
                        // the final ensureActive.
                        Transform syncer = (Transform) config.syncer;
                        Path path = (Path) config.syncPath;
                        syncer.transform(path.toFile());
                        syncer.transform(path.getParent().toFile());
                        JsonFieldParser.getStringField("id", existing);
                    } else {
                        kotlinx.serialization.json.JsonObject row = (kotlinx.serialization.json.JsonObject) ((LinkedHashMap) snapshot.primary).get(id);
                        // A given id without a row is STALE if a tombstone holds it, otherwise
                        // NOT_FOUND.
                        if (id != null && row == null) {
                            throw new CancellationError(((LinkedHashMap) snapshot.secondary).containsKey(id) ? StoreError.STALE : StoreError.NOT_FOUND);
                        }
                        // The caller's revision must equal the row's current one: a row at
                        // revision "r1" with a request for "r2" gives STALE. For a new record both
                        // sides are null.
                        StoreChecks.check(Equality.areEqual(row != null ? JsonFieldParser.getStringField("revision", row) : null, revision), StoreError.STALE);
                        long tick = ((Number) Clock.SYSTEM.now()).longValue();
                        // The clock must fall in [0, 2^53); otherwise STORAGE.
                        StoreChecks.check(0L <= tick && tick < 9007199254740992L, StoreError.STORAGE);
                        long updated = row != null ? JsonFieldParser.getLongField("updated", row) : 0L;
                        // updated never moves backwards, which keeps created <= updated: with a
                        // tick of 100 and a stored updated of 150, now is 150.
                        long now = Math.max(tick, updated);
                        if (id == null) {
                            // A random UUID that collides with a live row or a tombstone fails
                            // with CONFLICT.
                            id = UUID.randomUUID().toString();
                            StoreChecks.check(!((LinkedHashMap) snapshot.primary).containsKey(id)
                                    && !((LinkedHashMap) snapshot.secondary).containsKey(id), StoreError.CONFLICT);
                        }
                        // For TaggedException the row is dropped and a tombstone stamped with now
                        // takes its place under the same id.
                        if (storageSlot instanceof TaggedException) {
                            ((LinkedHashMap) snapshot.primary).remove(id);
                            JsonObjectBuilder record = new JsonObjectBuilder();
                            JsonBuilders.putString(record, "id", id);
                            JsonBuilders.putString(record, "revision", storageKey);
                            record.put("deleted", JsonElements.primitive(now));
                            ((LinkedHashMap) snapshot.secondary).put(id, record.build());
                        } else if (storageSlot instanceof ErrorDetails) {
                            JsonObjectBuilder record = new JsonObjectBuilder();
                            // A completion needs an existing row; with a null id this throws,
                            // which surfaces as STORAGE through the catch below.
                            if (row == null) {
                                throw new IllegalStateException("Required value was null.");
                            }
                            for (Map.Entry<String, kotlinx.serialization.json.JsonElement> field : row.entrySet()) {
                                record.put(field.getKey(), field.getValue());
                            }
                            // Copies every field of the row, then changes only revision, updated
                            // and state.
                            JsonBuilders.putString(record, "revision", storageKey);
                            JsonBuilders.putNumber(record, "updated", now);
                            JsonBuilders.putString(record, "state", "done");
                            ((LinkedHashMap) snapshot.primary).put(id, record.build());
                        } else if (storageSlot instanceof TaskEdit) {
                            JsonObjectBuilder record = new JsonObjectBuilder();
                            JsonBuilders.putString(record, "id", id);
                            JsonBuilders.putString(record, "revision", storageKey);
                            JsonBuilders.putString(record, "title", ((TaskEdit) storageSlot).title);
                            JsonBuilders.putString(record, "note", ((TaskEdit) storageSlot).note);
                            record.put("dueUtcMs", JsonElements.primitive(((TaskEdit) storageSlot).dueUtcMs));
                            String state;
                            // An edit keeps the row's state and created time; a new row starts as
                            // "open" with created set to this tick.
                            if (row == null || (state = JsonFieldParser.getStringField("state", row)) == null) {
                                state = "open";
                            }
                            JsonBuilders.putString(record, "state", state);
                            JsonBuilders.putNumber(record, "created", row != null ? JsonFieldParser.getLongField("created", row) : tick);
                            JsonBuilders.putNumber(record, "updated", now);
                            ((LinkedHashMap) snapshot.primary).put(id, record.build());
                        } else {
                            throw new NoWhenBranchMatchedException();
                        }

                        // The operation links the key, digest and id. Its key equals the record's
                        // new revision, which is the link readSnapshot checks on the next read.
                        JsonObjectBuilder operation = new JsonObjectBuilder();
                        JsonBuilders.putString(operation, "op", storageKey);
                        JsonBuilders.putString(operation, "digest", storageDigest);
                        JsonBuilders.putString(operation, "id", id);
                        kotlinx.serialization.json.JsonObject operationJson = operation.build();
                        ((LinkedHashMap) snapshot.tertiary).put(storageKey, operationJson);
                        // CAPACITY if the new maps exceed the limits readSnapshot enforces.
                        int rowCount = ((LinkedHashMap) snapshot.primary).size();
                        StoreChecks.check(((LinkedHashMap) snapshot.secondary).size() + rowCount <= 4096
                                && ((LinkedHashMap) snapshot.tertiary).size() + rowCount <= 16384, StoreError.CAPACITY);
                        byte[] bytes = snapshot.toJsonBytes();
                        JsonObjectBuilder tombstone = new JsonObjectBuilder();
                        JsonBuilders.putString(tombstone, "id", id);
                        JsonBuilders.putString(tombstone, "revision", storageKey);
                        // Uses the widest deleted value, 2^53 - 1, to size a worst-case tombstone.
                        tombstone.put("deleted", JsonElements.primitive(9007199254740991L));
                        // size if every row were replaced by a tombstone and its operation
                        StoreChecks.check(rowCount * (tombstone.build().toString().length() + operationJson.toString().length() + 2)
                                + bytes.length <= 8388608, StoreError.CAPACITY);
                        // Checked again right before the write, so a store retired during the
                        // checks above does not write.
                        ensureActive();
                        config.write(bytes);
                        Transform syncer = (Transform) config.syncer;
                        Path path = (Path) config.syncPath;
                        syncer.transform(path.toFile());
                        syncer.transform(path.getParent().toFile());
                    }
                    ensureActive();
                } catch (CancellationError exception) {
                    // Store errors pass through as they are; any other exception becomes STORAGE
                    // with its cause attached, unless the store is retired by then, in which case
                    // RETIRED wins.
                    throw exception;
                } catch (Exception exception) {
                    ensureActive();
                    CancellationError error = new CancellationError(StoreError.STORAGE);
                    error.initCause(exception);
                    throw error;
                }
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Turns the JSON array under key into a map from each element's requiredKey to the element, in
     * file order. An element that is not an object, has a key that fails ID_PATTERN, or repeats a
     * key makes put return non-null and fails.
     */
    public static final LinkedHashMap parseRecords(String key, String requiredKey, kotlinx.serialization.json.JsonObject root) {
        LinkedHashMap records = new LinkedHashMap<>();
        for (kotlinx.serialization.json.JsonElement element : (List<kotlinx.serialization.json.JsonElement>) JsonElements.asArray(
                (kotlinx.serialization.json.JsonElement) JsonObjectsKt.getValue(key, root))) {
            kotlinx.serialization.json.JsonObject record = JsonElements.asObject(element);
            String object = JsonFieldParser.getStringField(requiredKey, record);
            if (StoreChecks.ID_PATTERN.matches(object) && records.put(object, record) == null) {
                continue;
            }
            Failures.fail("Failed requirement.");
            return null;
        }
        return records;
    }

    /**
     * Uses an unchecked cast to the inferred type T so checked exceptions can leave methods that
     * do not declare them.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
