/*
 * A friend as the friends list reads them: public id (id, content and publicId to the rows and
 * their keys), display name (fallbackTitle when no remark is set), the remark the user gave them
 * (title), when the friendship started and when they were last active, if known.
 */
package app.core;

public final class ChatItem {
    public final String publicId;
    public final String id;
    public final String content;
    public final String displayName;
    public final String fallbackTitle;
    public final String remark;
    public final String title;
    public final long createdAt;
    public final Long lastActiveAt;
    public final String name;

    public ChatItem(String publicId, String displayName, String remark, long createdAt, Long lastActiveAt) {
        this.publicId = publicId;
        this.id = publicId;
        this.content = publicId;
        this.displayName = displayName;
        this.fallbackTitle = displayName;
        this.name = displayName;
        this.remark = remark;
        this.title = remark;
        this.createdAt = createdAt;
        this.lastActiveAt = lastActiveAt;
    }
}
