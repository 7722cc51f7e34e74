/*
 * One holder class that the app uses in several small roles, told apart by kind and by what the
 * constructor was given:
 * - (StateHolder2): the search endpoint of the bot owner, kept in the local store under
 *   "torderel.bot.search.endpoint" (primary and storage are the store, secondary the owner id);
 * - kind 6 (StateHolder2): per-channel chat histories (chatHistory);
 * - kind 25 (LogStore): the open team sessions kept in the team store, which clearSessions drops;
 * - kind 2 (File): a cache directory whose files are fresh for 30 minutes (saved downloads are
 *   named by their token there);
 * - kind 3 (EncryptedCredentialStore): device identity records (value and binding state), guarded
 *   by mutex; kind 25 keeps them too, in its team store's credential store;
 * - kind 5 (AvatarPng, Bitmap): an avatar made by the editor, image being the bitmap;
 * - kind 14: the text being edited (first) and its layout (second);
 * - the gateway of remote desktops (kind 0, with its address store) and, for a layout node, its
 *   intrinsic measuring (primary the node, measurePolicy its policy);
 * - the input method manager lookup of a view (primary the view).
 */
package app.core;

import java.io.File;
import java.util.Base64;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import kotlinx.coroutines.sync.Mutex;
import kotlinx.coroutines.sync.MutexKt;
import kotlinx.serialization.json.Json;
import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonElementKt;
import kotlinx.serialization.json.JsonObject;
import kotlinx.serialization.json.JsonPrimitive;

public final class GatewayClient {
    // A cached file older than this is stale.
    private static final long FRESH_MILLIS = 1800000L;
    private static final String ENDPOINT_KEY = "torderel.bot.search.endpoint";
    private static final String SESSIONS_KEY = "team.sessions.v1";

    public final int kind;
    public Object primary;
    public Object secondary;
    public Object storage;
    public Object first;
    public Object second;
    public Object image;
    public Object session;
    public Object store;
    public Object measurePolicy;
    public volatile String endpoint;
    public volatile Map chatHistory = Collections.emptyMap();
    public final Mutex mutex = MutexKt.Mutex(false);
    private final Map<String, Record> records = new HashMap<>();

    /** A device identity as stored: the identity and the binding state it was last seen in. */
    public static final class Record {
        public final Object value;
        public final DeviceInfo2 state;

        public Record(Object value, DeviceInfo2 state) {
            this.value = value;
            this.state = state;
        }
    }

    public GatewayClient(int kind) {
        this.kind = kind;
    }

    public GatewayClient(int kind, Object primary) {
        this.kind = kind;
        this.primary = primary;
        this.storage = primary;
    }

    public GatewayClient(int kind, Object primary, Object secondary) {
        this.kind = kind;
        this.primary = primary;
        this.secondary = secondary;
        this.image = secondary;
    }

    public GatewayClient(Object primary) {
        this(1, primary);
    }

    // Intrinsic measuring of a layout node: the node's current measure policy.
    public final MeasurePolicy getMeasurePolicy() {
        return (MeasurePolicy) this.measurePolicy;
    }

    public final MeasurePolicy getRepository() {
        return getMeasurePolicy();
    }

    // The search endpoint, stored with the owner it belongs to so another owner never reads it.
    public final synchronized String getSearchEndpoint() {
        if (this.endpoint == null) {
            String stored = ((StateHolder2) this.storage).readSecureValue(ENDPOINT_KEY);
            if (stored != null) {
                try {
                    JsonObject root = (JsonObject) Json.Default.parseToJsonElement(stored);
                    JsonElement owner = root.get("owner");
                    JsonElement url = root.get("endpoint");
                    if (owner instanceof JsonPrimitive && url instanceof JsonPrimitive
                            && ((JsonPrimitive) owner).getContent().equals(this.secondary)) {
                        this.endpoint = ((JsonPrimitive) url).getContent();
                    }
                } catch (RuntimeException e) {
                    this.endpoint = null;
                }
            }
        }
        return this.endpoint;
    }

    public final synchronized void setSearchEndpoint(String value) {
        StateHolder2 prefs = (StateHolder2) this.storage;
        String trimmed = value == null ? "" : value.trim();
        if (trimmed.isEmpty()) {
            this.endpoint = null;
            prefs.storeSecureValue(ENDPOINT_KEY, null);
        } else {
            // Only an http(s) address is kept; anything else is refused.
            if (!trimmed.startsWith("https://") && !trimmed.startsWith("http://")) {
                throw new IllegalArgumentException("Failed requirement.");
            }
            Map<String, JsonElement> fields = new LinkedHashMap<>();
            fields.put("owner", JsonElementKt.JsonPrimitive((String) this.secondary));
            fields.put("endpoint", JsonElementKt.JsonPrimitive(trimmed));
            prefs.storeSecureValue(ENDPOINT_KEY, new JsonObject(fields).toString());
            this.endpoint = trimmed;
        }
        prefs.flush();
    }

    // Chat histories by channel, kept for the life of the process; a channel without one reads as
    // an empty history.
    public final DirectRoomHistory getChatSession(String channel, String scope) {
        DirectRoomHistory history = (DirectRoomHistory) this.chatHistory.get(channel);
        return history != null ? history
                : new DirectRoomHistory(Collections.emptyList(), channel, null, 0L, Collections.emptyMap(), null, null);
    }

    public final void saveChatHistory(String key, Map histories) {
        this.chatHistory = histories;
        ((StateHolder2) this.storage).flush();
    }

    // One owner's direct chat histories, as the owner's data sync opens them for the account.
    public final ChatMessageStore fetchState(String owner) {
        return new ChatMessageStore(this, owner, null, null);
    }

    // One owner's group states in the team store (the relay triple's first).
    public final ThreadIndex openStore(String owner) {
        return new ThreadIndex((LogStore) this.storage, owner);
    }

    // Team sessions kept in the team store.
    public final void clearSessions() {
        LogStore teamStore = (LogStore) this.storage;
        synchronized (teamStore) {
            teamStore.putString(SESSIONS_KEY, null);
            teamStore.flush();
        }
    }

    // The cache directory and its files.
    public final File getCacheDir() {
        return (File) this.primary;
    }

    public final File cacheDir() {
        File dir = getCacheDir();
        dir.mkdirs();
        return dir;
    }

    public final boolean isFileFresh(String name, long now) {
        long age = now - new File(getCacheDir(), name).lastModified();
        return 0L <= age && age < FRESH_MILLIS;
    }

    // Device identity records; callers hold mutex around a read and the write that follows it.
    // Over the credential store (kind 3, or kind 25 through the team store's) each record is kept
    // under its "collab.id." name, which the store puts in its identities folder, so a device
    // stays bound after a restart; the map caches what was read or written. A record that can't
    // be read is a CredentialException, never a missing one.
    public final synchronized Record getRecord(String id) throws CredentialException {
        Record record = this.records.get(id);
        EncryptedCredentialStore credentials = identityStore();
        if (record == null && credentials != null) {
            JsonObject json = credentials.readJson(id);
            if (json != null) {
                try {
                    Base64.Decoder base64 = Base64.getDecoder();
                    record = new Record(
                            new CollabIdentity(base64.decode(JsonFieldReader.getString("seed", json)),
                                    base64.decode(JsonFieldReader.getString("agreementSecret", json))),
                            DeviceInfo2.valueOf(JsonFieldReader.getString("state", json)));
                } catch (RuntimeException e) {
                    throw new CredentialException();
                }
                this.records.put(id, record);
            }
        }
        return record;
    }

    private EncryptedCredentialStore identityStore() {
        if (this.storage instanceof EncryptedCredentialStore) {
            return (EncryptedCredentialStore) this.storage;
        }
        if (this.storage instanceof TeamStateStore) {
            return ((TeamStateStore) this.storage).backing.store;
        }
        return null;
    }

    // Writes the record (the identity's seed and secret and the binding state) before caching it.
    private void putRecord(String id, Record record) {
        EncryptedCredentialStore credentials = identityStore();
        if (credentials != null) {
            CollabIdentity identity = (CollabIdentity) record.value;
            Base64.Encoder base64 = Base64.getEncoder();
            Map<String, JsonElement> fields = new LinkedHashMap<>();
            fields.put("seed", JsonElementKt.JsonPrimitive(base64.encodeToString(identity.seed)));
            fields.put("agreementSecret", JsonElementKt.JsonPrimitive(base64.encodeToString(identity.agreementSecret)));
            fields.put("state", JsonElementKt.JsonPrimitive(record.state.name()));
            credentials.saveJson(id, new JsonObject(fields));
        }
        this.records.put(id, record);
    }

    // The record to bind: a device with none yet gets a new identity (random signing seed and
    // agreement secret), unbound until the server lists it.
    public final synchronized Record requireRecord(String id) throws CredentialException {
        Record record = getRecord(id);
        if (record == null) {
            byte[] seed = new byte[32];
            byte[] secret = new byte[32];
            EnvelopeCrypto.random.nextBytes(seed);
            EnvelopeCrypto.random.nextBytes(secret);
            record = new Record(new CollabIdentity(seed, secret), DeviceInfo2.UNBOUND);
            putRecord(id, record);
        }
        return record;
    }

    public final synchronized void setState(String id, Object identity, DeviceInfo2 state)
            throws CredentialException {
        Record old = getRecord(id);
        putRecord(id, new Record(old != null ? old.value : identity, state));
    }

    // Saved downloads are cache files named by their token: one is active while it is fresh, and
    // releasing it deletes the file.
    public final boolean isActive(String token, long now) {
        return new File(getCacheDir(), token).exists() && isFileFresh(token, now);
    }

    public final void release(String token) {
        new File(getCacheDir(), token).delete();
    }

    // The remote desktop gateway: forgets the current account's session before another is set.
    public final synchronized void reset() {
        this.session = null;
        this.endpoint = null;
    }
}
