/*
 * Keeps one JSON groups document per LogStore under the key collab.groups.v1 and ties every edit
 * to a session id. The static weak map records the current session id for each storage object, and
 * every store instance wrapping that storage shares it. createSession starts a new id,
 * updateGroups proceeds only when both the map and the stored document carry the caller's id, and
 * clearGroups drops both. Writing methods lock the storage object first and take the map's lock
 * inside it.
 */
package app.core;

import kotlinx.serialization.json.JsonObjectBuilder;

import java.util.UUID;
import java.util.WeakHashMap;
import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonObject;

public final class CollabGroupStore {
    /**
     * Keys are weak, so an entry disappears once its LogStore is no longer referenced elsewhere.
     */
    public static final WeakHashMap sessions;
    /**
     * Handed unchanged to every DocumentSync this store creates.
     */
    public final SessionLock lock;
    public final LogStore storage;

    static {
        sessions = new WeakHashMap();
    }

    public CollabGroupStore(final LogStore storage) {
        this.storage = storage;
        this.lock = new SessionLock();
    }

    /**
     * Compares under the map's lock, then throws IllegalStateException after releasing it when the
     * recorded id differs from s.
     */
    public final void checkSession(final String s) {
        final WeakHashMap sessions = CollabGroupStore.sessions;
        synchronized (sessions) {
            if (Equality.areEqual(sessions.get(this.storage), s)) {
                return;
            }
        }
        throw new IllegalStateException("Check failed.".toString());
    }

    public final JsonObject readGroups() {
        // Returns null when nothing is stored. Otherwise the text must be at most 4194304
        // characters and must parse to an object whose v equals 1.
        final String d = this.storage.getString("collab.groups.v1");
        if (d != null) {
            if (d.length() > 4194304) {
                Require.stateError("Check failed.".toString());
            }
            else {
                final JsonObject j = JsonElements.asObject(JsonFormat.DEFAULT.parseElement(d));
                if (Equality.areEqual(j.get("v"), JsonElements.ofNumber(1))) {
                    return j;
                }
                Require.stateError("Check failed.".toString());
            }
        }
        return null;
    }

    // Stored document limits: entry counts, characters and encoded bytes.
    public final void writeGroups(final JsonObject c) {
        final JsonObject j = JsonElements.asObject((JsonElement)MapFactory.getRequired("pending", c));
        // pending may hold at most 16 entries and pins at most 128; both keys are read with
        // getRequired.
        if (j.size() > 16) {
            Require.stateError("Check failed.".toString());
        }
        else {
            int n = 0;
            if (JsonElements.asObject((JsonElement)MapFactory.getRequired("pins", c)).size() <= 128) {
                final String string = c.toString();
                if (string.length() <= 4194304) {
                    // The byte limit matters beyond the character limit: 1,500,000 characters that
                    // each take three UTF-8 bytes pass the character check but encode to 4,500,000
                    // bytes, which is above 4194304.
                    final byte[] v0 = StringUtils.toUtf8Bytes(string);
                    if (v0.length <= 4194304) {
                        n = 1;
                    }
                    // Only a document that passes every check is stored, followed by a flush. No
                    // lock is taken here; createSession and updateGroups call this while holding
                    // the storage lock.
                    if (n != 0) {
                        final LogStore storage = this.storage;
                        storage.putString("collab.groups.v1", string);
                        storage.flush();
                        return;
                    }
                    Require.stateError("Check failed.".toString());
                    return;
                }
                else {
                    Require.stateError("Check failed.".toString());
                }
            }
            else {
                Require.stateError("Check failed.".toString());
            }
        }
    }

    public final void clearGroups() {
        synchronized (this.storage) {
            final WeakHashMap sessions = CollabGroupStore.sessions;
            synchronized (sessions) {
                // Removing the session first makes any outstanding id fail checkSession before the
                // document is erased.
                sessions.remove(this.storage);
            }
            final LogStore storage = this.storage;
            storage.putString("collab.groups.v1", null);
            storage.flush();
        }
    }

    public final DocumentSync createSession(final String s) {
        synchronized (this.storage) {
            // The account must be non-blank and at most 1024 characters long, or
            // IllegalArgumentException is thrown.
            if (!EncodingUtil.isBlank(s) && s.length() <= 1024) {
                final WeakHashMap sessions = CollabGroupStore.sessions;
                synchronized (sessions) {
                    // The old session is dropped before the rebuild, so updateGroups calls that
                    // use the previous id fail from here on.
                    sessions.remove(this.storage);
                }
                final String string = UUID.randomUUID().toString();
                final JsonObject readGroups = this.readGroups();
                JsonObject c;
                if (readGroups != null && Equality.areEqual(readGroups.get("account"), JsonElements.ofString(s))) {
                    c = readGroups;
                }
                else {
                    c = null;
                }
                final JsonObjectBuilder jsonObjectBuilder = new JsonObjectBuilder();
                jsonObjectBuilder.put("v", JsonElements.ofNumber(1));
                JsonBuilders.putString(jsonObjectBuilder, "account", s);
                JsonBuilders.putString(jsonObjectBuilder, "session", string);
                JsonElement b2;
                if (c == null || (b2 = (JsonElement)MapFactory.getRequired("pins", c)) == null) {
                    b2 = new JsonObject(EmptyMap.INSTANCE);
                }
                jsonObjectBuilder.put("pins", b2);
                JsonElement b3;
                if (c == null || (b3 = (JsonElement)c.get("boards")) == null) {
                    b3 = new JsonObject(EmptyMap.INSTANCE);
                }
                jsonObjectBuilder.put("boards", b3);
                JsonElement b4;
                if (c == null || (b4 = (JsonElement)c.get("confirmations")) == null) {
                    b4 = new JsonObject(EmptyMap.INSTANCE);
                }
                jsonObjectBuilder.put("confirmations", b4);
                JsonElement b5;
                if (c == null || (b5 = (JsonElement)c.get("todos")) == null) {
                    b5 = new JsonObject(EmptyMap.INSTANCE);
                }
                jsonObjectBuilder.put("todos", b5);
                JsonElement b6;
                if (c == null || (b6 = (JsonElement)MapFactory.getRequired("pending", c)) == null) {
                    b6 = new JsonObject(EmptyMap.INSTANCE);
                }
                jsonObjectBuilder.put("pending", b6);
                this.writeGroups(jsonObjectBuilder.build());
                // The new id is recorded only after writeGroups returns, so if writing throws, no
                // session is left active.
                synchronized (sessions) {
                    sessions.put(this.storage, string);
                }
                return new DocumentSync(this, string, this.lock);
            }
            throw new IllegalArgumentException("Failed requirement.".toString());
        }
    }

    // The name DocumentSync calls updateGroups by.
    public final JsonObject transact(final String s, final Transform transform) {
        return updateGroups(s, transform);
    }

    // The name the roster's callers queue an edit of the document by; it runs at once.
    public final JsonObject submit(final String s, final Transform transform) {
        return updateGroups(s, transform);
    }

    public final JsonObject updateGroups(final String s, final Transform transform) {
        synchronized (this.storage) {
            this.checkSession(s);
            final JsonObject readGroups = this.readGroups();
            if (readGroups != null) {
                // Both the in-memory session map and the stored document must name s.
                if (Equality.areEqual(readGroups.get("session"), JsonElements.ofString(s))) {
                    final JsonObject c = (JsonObject)transform.transform(readGroups);
                    // An unchanged result is not rewritten, only flushed; a changed one goes
                    // through writeGroups and its limits. Either way, the transform's result is
                    // returned.
                    if (!Equality.areEqual(readGroups, c)) {
                        this.writeGroups(c);
                    }
                    else {
                        this.storage.flush();
                    }
                    return c;
                }
                throw new IllegalStateException("Check failed.".toString());
            }
            else {
                throw new IllegalArgumentException("Required value was null.");
            }
        }
    }
}
