/*
 * A dispatch as the relay room keeps it once sent: what was sent (copied from its
 * PendingDispatch and payload), its state with the times it was created, expires and was
 * dispatched, the thread it started and the error it ended with.
 */
package app.core;

import java.util.ArrayList;
import java.util.Map;

public final class DispatchRecord {
    public final String id;
    public final String roomId;
    public final DispatchKind kind;
    public final String sender;
    public final String displayName;
    public final String target;
    public final String turnId;
    public final String source;
    public final String origin;
    public final String decision;
    public final Map answers;
    public final DispatchStatus state;
    public final long createdAt;
    public final long expiresAt;
    public final Long dispatchedAt;
    public final ThreadRef thread;
    public final String error;
    public final String model;
    public final String summary;
    public final String preview;
    public final String note;
    public final Boolean silent;
    public final Boolean pinned;
    public final String roleId;
    public final ArrayList attachments;

    public DispatchRecord(String id, String roomId, DispatchKind kind, String sender, String displayName, String target,
            String turnId, String source, String origin, String decision, Map answers, DispatchStatus state,
            long createdAt, long expiresAt, Long dispatchedAt, ThreadRef thread, String error, String model,
            String summary, String preview, String note, Boolean silent, Boolean pinned, String roleId,
            ArrayList attachments) {
        this.id = id;
        this.roomId = roomId;
        this.kind = kind;
        this.sender = sender;
        this.displayName = displayName;
        this.target = target;
        this.turnId = turnId;
        this.source = source;
        this.origin = origin;
        this.decision = decision;
        this.answers = answers;
        this.state = state;
        this.createdAt = createdAt;
        this.expiresAt = expiresAt;
        this.dispatchedAt = dispatchedAt;
        this.thread = thread;
        this.error = error;
        this.model = model;
        this.summary = summary;
        this.preview = preview;
        this.note = note;
        this.silent = silent;
        this.pinned = pinned;
        this.roleId = roleId;
        this.attachments = attachments;
    }
}
