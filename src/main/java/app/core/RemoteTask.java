/*
 * Snapshot of a remote task with fifteen final fields set once by the constructor, plus a
 * per-instance lazy value built from an initializer that receives the task itself. Equality,
 * hashing and the text form cover all fifteen fields but not the lazy value. copyWith rebuilds a
 * task through the constructor, so every copy gets a fresh lazy value while sharing the original's
 * lists.
 */
package app.core;

import java.util.List;

public final class RemoteTask {
    public final String botPersonaId;
    /**
     * This list and messages are stored by reference; equals and hashCode use their contents, so
     * changing either list after construction changes both results.
     */
    public final List deliverables;
    public final long updatedAt;
    public final String workspaceId;
    public final String turnId;
    public final boolean historyTruncated;
    public final String reason;
    public final String id;
    public final String summary;
    /**
     * Left out of equals, hashCode and toString, so two tasks can compare equal whatever this
     * holds.
     */
    public final LazyValue lazyValue;
    public final List messages;
    public final String model;
    public final String permissionMode;
    public final String roleId;
    public final String title;
    public final TerminalState status;

    public RemoteTask(String id, String workspaceId, String title, TerminalState status, String reason, long updatedAt, String turnId, String summary, List deliverables, List messages, boolean historyTruncated, String model, String permissionMode, String botPersonaId, String roleId) {
        NullChecks.requireAll(reason, turnId, summary);
        this.id = id;
        this.workspaceId = workspaceId;
        this.title = title;
        this.status = status;
        this.reason = reason;
        this.updatedAt = updatedAt;
        this.turnId = turnId;
        this.summary = summary;
        this.deliverables = deliverables;
        this.messages = messages;
        this.historyTruncated = historyTruncated;
        this.model = model;
        this.permissionMode = permissionMode;
        this.botPersonaId = botPersonaId;
        this.roleId = roleId;
        // The initializer is handed this only after every field above is assigned, so anything it
        // reads from the task is already set.
        RemoteTaskInitializer initializer = new RemoteTaskInitializer(0, this);
        this.lazyValue = new LazyValue(initializer);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof RemoteTask)) {
            return false;
        }
        RemoteTask remoteTask = (RemoteTask) other;
        // id, workspaceId, title and the lists are compared with equals on this side, so those
        // must be non-null here; the optional strings go through Equality.equal, status uses
        // reference comparison and the primitives use ==.
        return this.id.equals(remoteTask.id) && this.workspaceId.equals(remoteTask.workspaceId) && this.title.equals(remoteTask.title) && this.status == remoteTask.status && Equality.equal(this.reason, remoteTask.reason) && this.updatedAt == remoteTask.updatedAt && Equality.equal(this.turnId, remoteTask.turnId) && Equality.equal(this.summary, remoteTask.summary) && this.deliverables.equals(remoteTask.deliverables) && this.messages.equals(remoteTask.messages) && this.historyTruncated == remoteTask.historyTruncated && Equality.equal(this.model, remoteTask.model) && Equality.equal(this.permissionMode, remoteTask.permissionMode) && Equality.equal(this.botPersonaId, remoteTask.botPersonaId) && Equality.equal(this.roleId, remoteTask.roleId);
    }

    @Override
    public final int hashCode() {
        int hashCode = this.id.hashCode();
        int hashCode2 = this.workspaceId.hashCode();
        int hashCode3 = this.title.hashCode();
        int hashCode4 = this.status.hashCode();
        int hashCode5 = this.reason.hashCode();
        // Long.hashCode folds the 64-bit timestamp into an int by XOR of its high and low halves.
        int hashCode6 = Long.hashCode(this.updatedAt);
        int hashCode7 = this.turnId.hashCode();
        int hashCode8 = this.summary.hashCode();
        int hashCode9 = this.deliverables.hashCode();
        int hashCode10 = this.messages.hashCode();
        int hashCode11 = Boolean.hashCode(this.historyTruncated);
        String str = this.model;
        // A null model, like the other three trailing strings, contributes 0.
        int hashCode12 = str == null ? 0 : str.hashCode();
        String str2 = this.permissionMode;
        int hashCode13 = str2 == null ? 0 : str2.hashCode();
        String str3 = this.botPersonaId;
        int hashCode14 = str3 == null ? 0 : str3.hashCode();
        String str4 = this.roleId;
        // Standard 31-multiplier fold in field order, wrapping on int overflow: with id and
        // workspaceId hashing to 2 and 3, the first two steps give 2*31+3 = 65, and every later
        // field multiplies the running value by 31 again before adding its own hash.
        return (((((((((((((((((((((((((((hashCode * 31) + hashCode2) * 31) + hashCode3) * 31) + hashCode4) * 31) + hashCode5) * 31) + hashCode6) * 31) + hashCode7) * 31) + hashCode8) * 31) + hashCode9) * 31) + hashCode10) * 31) + hashCode11) * 31) + hashCode12) * 31) + hashCode13) * 31) + hashCode14) * 31) + (str4 != null ? str4.hashCode() : 0);
    }

    @Override
    public final String toString() {
        String str = this.id;
        String str2 = this.workspaceId;
        String str3 = this.title;
        TerminalState terminalState = this.status;
        String str4 = this.reason;
        long j = this.updatedAt;
        String str5 = this.turnId;
        String str6 = this.summary;
        List list = this.deliverables;
        List list2 = this.messages;
        boolean z = this.historyTruncated;
        String str7 = this.model;
        String str8 = this.permissionMode;
        String str9 = this.botPersonaId;
        String str10 = this.roleId;
        // Labels spell ID in upper case for workspace and turn, unlike the field names; null
        // fields print as "null".
        StringBuilder sb = new StringBuilder("RemoteTask(id=");
        sb.append(str);
        sb.append(", workspaceID=");
        sb.append(str2);
        sb.append(", title=");
        sb.append(str3);
        sb.append(", status=");
        sb.append(terminalState);
        sb.append(", reason=");
        sb.append(str4);
        sb.append(", updatedAt=");
        sb.append(j);
        sb.append(", turnID=");
        sb.append(str5);
        sb.append(", summary=");
        sb.append(str6);
        sb.append(", deliverables=");
        sb.append(list);
        sb.append(", messages=");
        sb.append(list2);
        sb.append(", historyTruncated=");
        sb.append(z);
        sb.append(", model=");
        sb.append(str7);
        sb.append(", permissionMode=");
        sb.append(str8);
        sb.append(", botPersonaId=");
        sb.append(str9);
        sb.append(", roleId=");
        sb.append(str10);
        sb.append(")");
        return sb.toString();
    }

    // Copies the task with a new model, bot persona and role; the permission mode is kept.
    public static RemoteTask copyWith(RemoteTask remoteTask, String model, String botPersonaId, String roleId) {
        // Every field except the three replaced ones is taken from the source; because the result
        // comes from the constructor, its lists are shared with the source and its lazy value is
        // new.
        String id = remoteTask.id;
        String workspaceId = remoteTask.workspaceId;
        String title = remoteTask.title;
        TerminalState status = remoteTask.status;
        String reason = remoteTask.reason;
        long updatedAt = remoteTask.updatedAt;
        String turnId = remoteTask.turnId;
        String summary = remoteTask.summary;
        List deliverables = remoteTask.deliverables;
        List messages = remoteTask.messages;
        boolean historyTruncated = remoteTask.historyTruncated;
        String permissionMode = remoteTask.permissionMode;
        return new RemoteTask(id, workspaceId, title, status, reason, updatedAt, turnId, summary, deliverables, messages, historyTruncated, model, permissionMode, botPersonaId, roleId);
    }
}
