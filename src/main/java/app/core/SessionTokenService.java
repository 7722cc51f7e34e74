/*
 * Bundles several small strategies behind one class whose int mode only changes toString: a model
 * factory that instantiates the requested class through Equality.instantiate and ignores any
 * extras, an equivalence check for TrackedValue pairs, a clock backed by system time, and a
 * continuation that drops bundles carrying a fixed key. The static redeemSession holds the cache
 * lock while it evicts expired entries, parses the incoming challenges, finds the pending
 * challenge by the operation's state, verifies the signature and removes the entry, then builds a
 * Challenge that ends at the message's expiry.
 */
package app.core;

import android.os.Bundle;

import java.lang.reflect.InvocationTargetException;
import java.util.LinkedHashMap;


public class SessionTokenService implements SuccessContinuation, ModelFactory, WallClock, SnapshotPolicy {
    public static SessionTokenService DEFAULT_INSTANCE;
    public static SessionTokenService SHARED_INSTANCE;
    public static SessionTokenService CACHED_INSTANCE;
    public final int mode;
    public static final SessionTokenService EAGER_INSTANCE = new SessionTokenService(11);

    /**
     * The owner argument is not stored, and every instance built this way has mode 2.
     */
    public SessionTokenService(SavedStateOwner owner) {
        this.mode = 2;
    }

    public SessionTokenService(int mode) {
        this.mode = mode;
    }

    @Override
    public Object create(Class modelClass) throws InvocationTargetException {
        return Equality.instantiate(modelClass);
    }

    @Override
    public boolean equivalent(Object o1, Object o2) {
        TrackedValue first = (TrackedValue) o1;
        TrackedValue second = (TrackedValue) o2;
        if (first == null || second == null) {
            // When either side is null, the pair is equivalent only if both are null, so null
            // against a value gives false.
            return (first == null ? 1 : 0) == (second == null ? 1 : 0);
        }
        return first.start == second.start && first.end == second.end && first.kind == second.kind && Equality.areEqual(first.value, second.value) && Equality.areEqual(first.detail, second.detail);
    }

    @Override
    public Object create(ModelClassRef modelClass, ModelExtras extras) throws InvocationTargetException {
        Class type = modelClass.type;
        // getClass() throws NullPointerException for a null type before delegating, and the
        // two-argument overload then ignores the extras.
        type.getClass();
        return create(type, extras);
    }

    @Override
    public Object create(Class modelClass, ModelExtras extras) throws InvocationTargetException {
        return create(modelClass);
    }

    @Override
    public long currentTimeMillis() {
        return System.currentTimeMillis();
    }

    @Override
    public TaskResult then(Object data) {
        Bundle bundle = (Bundle) data;
        int i = MessagingState.flags;
        // A null bundle passes through as a completed null result, and a bundle containing the key
        // also completes with null; any other bundle is itself the result.
        return (bundle == null || !bundle.containsKey("google.messenger")) ? TaskResult.completed(bundle) : TaskResult.completed(null);
    }

    public String toString() {
        // Modes 1 and 3 have fixed names, while every other mode, including 2 and the 11 used by
        // EAGER_INSTANCE, falls back to Object's default text.
        return switch (this.mode) {
            case 1 -> "SharingStarted.Eagerly";
            case 3 -> "ReusedSlotId";
            default -> super.toString();
        };
    }

    public static Challenge redeemSession(CachedResponse cachedResponse, ChallengeRequest challengeRequest, kotlinx.serialization.json.JsonObject message, String signature, long now) {
        synchronized (cachedResponse) {
            message.getClass();
            // Expired entries are dropped first, so a pending challenge past its time cannot be
            // matched below.
            cachedResponse.evictExpired(now);
            challengeRequest.parseChallenges(message, now);
            PendingChallenge pending = (PendingChallenge) ((LinkedHashMap) cachedResponse.pending).get((String) challengeRequest.op.state);
            // The pending challenge is consumed only if it matches the message and the signature verifies.
            if (pending != null && pending.body.equals(message) && pending.label.equals(((TaskFilter) challengeRequest.op.owner).label)) {
                CollabOp collabOp = challengeRequest.op;
                if (!TeamKeyCodec.verifySignature(TeamKeyCodec.base64UrlDecode(((DeviceKeys) JsonObjectsKt.requireValue((String) collabOp.label, ((TaskFilter) collabOp.owner).request.devices)).publicKey), StringUtils.toUtf8Bytes(message.toString()), TeamKeyCodec.base64UrlDecode(signature))) {
                    throw new IllegalArgumentException("Failed requirement.".toString());
                }
                ((LinkedHashMap) cachedResponse.pending).remove((String) challengeRequest.op.state);
                long longField = JsonFieldParser.getLongField("expiresMs", message);
                // Exactly one allowed host is required, and zero or several fail with the
                // null-value message; an expiry at or before now also fails, for example expiresMs
                // 1000 with now 1000.
                if (challengeRequest.allowedHosts.size() == 1) {
                    if (longField <= now) {
                        throw new IllegalArgumentException("Failed requirement.".toString());
                    }
                    return new Challenge((String) challengeRequest.op.state, pending.label, challengeRequest.verifierDeviceId, now, Math.min(longField, longField));
                }
                throw new IllegalArgumentException("Required value was null.".toString());
            }
            throw new IllegalArgumentException("Failed requirement.".toString());
        }
    }
}
