/*
 * A stored chat thread: id, turns, unsent draft, title (null when blank), last update time, whether
 * it talks to a bot and the persona id (null for none).
 */
package app.core;

import java.util.List;

public final class ChatThread {
    public final String id;
    public final List turns;
    public final String draft;
    public final String title;
    public final long updatedAt;
    public final boolean botMode;
    public final String personaId;

    public ChatThread(String id, List turns, String draft, String title, long updatedAt, boolean botMode, String personaId) {
        this.id = id;
        this.turns = turns;
        this.draft = draft;
        this.title = title;
        this.updatedAt = updatedAt;
        this.botMode = botMode;
        this.personaId = personaId;
    }
}
