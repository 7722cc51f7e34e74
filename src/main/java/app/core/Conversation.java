/*
 * A knowledge document kept in the shell state: its id ("kb_" and eight characters), title, the
 * text shown under it, whether it is personal or the team's, how old it reads (blank shows "just
 * now") and when it was created.
 */
package app.core;

public final class Conversation {
    public final String id;
    public final String title;
    public final String subtitle;
    public final ConversationKind kind;
    public final String age;
    public final Long createdAt;

    public Conversation(String id, String title, String subtitle, ConversationKind kind, String age, Long createdAt) {
        this.id = id;
        this.title = title;
        this.subtitle = subtitle;
        this.kind = kind;
        this.age = age;
        this.createdAt = createdAt;
    }
}
