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

    /*
     * A copy with the given values where mask's bit is clear: bit 1 turns, 2 draft, 3 title,
     * 5 botMode, 6 personaId (the id and update time are kept).
     */
    public static ChatThread copy(ChatThread from, List turns, String draft, String title, boolean botMode, String personaId, int mask) {
        return new ChatThread(from.id, (mask & 2) != 0 ? from.turns : turns, (mask & 4) != 0 ? from.draft : draft,
                (mask & 8) != 0 ? from.title : title, from.updatedAt, (mask & 32) != 0 ? from.botMode : botMode,
                (mask & 64) != 0 ? from.personaId : personaId);
    }
}
