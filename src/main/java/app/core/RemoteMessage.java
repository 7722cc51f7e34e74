/*
 * Immutable chat message record with id, role, text, turn id and creation time, using value
 * equality over all five fields.
 */
package app.core;

public final class RemoteMessage {
    public final long createdAt;
    public final String messageId;
    public final MessageRole role;
    public final String text;
    public final String turnId;

    public RemoteMessage(String str, MessageRole messageRole, String str2, String str3, long j) {
        this.messageId = str;
        this.role = messageRole;
        this.text = str2;
        this.turnId = str3;
        this.createdAt = j;
    }

    public final boolean equals(Object obj) {
        if (this != obj) {
            // role is compared by identity, which matches equality for enum constants; the strings
            // use equals.
            return (obj instanceof RemoteMessage) && this.messageId.equals(((RemoteMessage) obj).messageId) && this.role == ((RemoteMessage) obj).role && this.text.equals(((RemoteMessage) obj).text) && this.turnId.equals(((RemoteMessage) obj).turnId) && this.createdAt == ((RemoteMessage) obj).createdAt;
        }
        return true;
    }

    public final int hashCode() {
        // Combines messageId, role, text and turnId with multiplier 31, then adds the createdAt
        // hash without a further multiply.
        return Long.hashCode(this.createdAt) + HashUtils.combine(HashUtils.combine((this.role.hashCode() + (this.messageId.hashCode() * 31)) * 31, this.text, 31), this.turnId, 31);
    }

    public final String toString() {
        // Prints messageId under the label id and turnId under turnID, e.g. RemoteMessage(id=m1,
        // role=..., text=hi, turnID=t1, createdAt=5).
        StringBuilder sb = new StringBuilder("RemoteMessage(id=");
        sb.append(this.messageId);
        sb.append(", role=");
        sb.append(this.role);
        sb.append(", text=");
        ComposerUtil.appendAll(sb, this.text, ", turnID=", this.turnId, ", createdAt=");
        return sb.append(this.createdAt).append(")").toString();
    }
}
