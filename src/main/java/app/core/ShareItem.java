/*
 * One shared text waiting in the share outbox: its id, title, text, MIME type, creation time and
 * the session it is meant for (null for any).
 */
package app.core;

public final class ShareItem extends SharePayload {
    public final String id;
    public final long createdAtMs;
    public final String targetSessionId;

    public ShareItem(String id, String title, String text, String mimeType, long createdAtMs, String targetSessionId) {
        super(createdAtMs, text, title, mimeType, targetSessionId, id);
        this.id = id;
        this.createdAtMs = createdAtMs;
        this.targetSessionId = targetSessionId;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ShareItem)) {
            return false;
        }
        ShareItem item = (ShareItem) other;
        return this.id.equals(item.id) && this.title.equals(item.title) && this.text.equals(item.text)
                && Equality.areEqual(this.mimeType, item.mimeType) && this.createdAtMs == item.createdAtMs
                && Equality.areEqual(this.targetSessionId, item.targetSessionId);
    }

    @Override
    public int hashCode() {
        return java.util.Objects.hash(this.id, this.title, this.text, this.mimeType, this.createdAtMs, this.targetSessionId);
    }

    @Override
    public String toString() {
        return "ShareItem(id=" + this.id + ", title=" + this.title + ", text=" + this.text + ", mimeType=" + this.mimeType
                + ", createdAtMs=" + this.createdAtMs + ", targetSessionId=" + this.targetSessionId + ")";
    }
}
