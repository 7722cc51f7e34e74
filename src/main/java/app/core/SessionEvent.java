/*
 * Immutable value record for one session event. It holds ids, an ordering pair (seq and tsMillis),
 * a worker epoch, optional turn and causation ids, a kind and a payload map. The constructor
 * rejects a blank id, sessionId or workerEpoch through ComposerUtil.requireNonBlank before any
 * field is set. equals, hashCode and toString all cover all nine fields.
 */
package app.core;

import java.util.Map;

public final class SessionEvent {
    public final String id;
    public final String sessionId;
    public final long seq;
    public final long tsMillis;
    public final String workerEpoch;
    public final String turnId;
    public final String causationId;
    public final EventKind kind;
    /**
     * Stored as given, without copying, so later changes to the caller's map show up here and in
     * equals and hashCode.
     */
    public final Map payload;

    public SessionEvent(String id, String sessionId, long seq, long tsMillis, String workerEpoch, String turnId, String causationId, EventKind kind, Map payload) {
        ComposerUtil.requireNonBlank(id, sessionId, workerEpoch);
        this.id = id;
        this.sessionId = sessionId;
        this.seq = seq;
        this.tsMillis = tsMillis;
        this.workerEpoch = workerEpoch;
        this.turnId = turnId;
        this.causationId = causationId;
        this.kind = kind;
        this.payload = payload;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof SessionEvent)) return false;
        SessionEvent e = (SessionEvent) other;
        // payload is dereferenced directly, so it must be non-null for equals to work.
        return Equality.equal(id, e.id) && Equality.equal(sessionId, e.sessionId) && seq == e.seq && tsMillis == e.tsMillis && Equality.equal(workerEpoch, e.workerEpoch) && Equality.equal(turnId, e.turnId) && Equality.equal(causationId, e.causationId) && kind == e.kind && payload.equals(e.payload);
    }

    @Override
    public int hashCode() {
        int r = id.hashCode();
        r = 31 * r + sessionId.hashCode();
        // Folds the 64-bit seq into an int by XOR-ing its high and low halves, for example seq 1
        // gives 1 and seq 1L<<32 gives 1.
        r = 31 * r + (int) (seq ^ (seq >>> 32));
        r = 31 * r + (int) (tsMillis ^ (tsMillis >>> 32));
        r = 31 * r + workerEpoch.hashCode();
        // turnId and causationId add 0 when null. Every other field is dereferenced and must be
        // non-null.
        r = 31 * r + (turnId == null ? 0 : turnId.hashCode());
        r = 31 * r + (causationId == null ? 0 : causationId.hashCode());
        r = 31 * r + kind.hashCode();
        r = 31 * r + payload.hashCode();
        return r;
    }

    @Override
    public String toString() {
        return "SessionEvent(id=" + id + ", sessionId=" + sessionId + ", seq=" + seq + ", tsMillis=" + tsMillis + ", workerEpoch=" + workerEpoch + ", turnId=" + turnId + ", causationId=" + causationId + ", kind=" + kind + ", payload=" + payload + ")";
    }
}
