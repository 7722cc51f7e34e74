/*
 * What a team room knows about its bots: the bots and the members who added them, the latest run
 * of each thread item (by item id), the items a bot was delegated or has answered, the room's
 * summaries and the items in its scope; StateReducer.reduce builds it from the room's events. tasks
 * maps each message that carries a TASK event to that event; digest stands for the scope items.
 */
package app.core;

import java.util.List;
import java.util.Map;
import java.util.Set;

public final class RoomSelection {
    public final List bots;
    public final List members;
    public final Map runs;
    public final Set delegatedIds;
    public final Set answeredIds;
    public final List summaries;
    public final List scopeItems;
    public final Map tasks;
    public final String digest;

    public RoomSelection(List bots, List members, Map runs, Set delegatedIds, Set answeredIds, List summaries, List scopeItems, Map tasks, String digest) {
        this.bots = bots;
        this.members = members;
        this.runs = runs;
        this.delegatedIds = delegatedIds;
        this.answeredIds = answeredIds;
        this.summaries = summaries;
        this.scopeItems = scopeItems;
        this.tasks = tasks;
        this.digest = digest;
    }

    // The room's plain messages, which a summary or an answer is given.
    public final List getMessages() {
        return this.scopeItems;
    }

    // True when user has added a bot of that name to the room.
    public final boolean grants(String user, String name) {
        for (Object item : this.members) {
            RoomBotMember member = (RoomBotMember) item;
            if (Equality.areEqual(member.author, user) && Equality.areEqual(member.displayName, name)) {
                return true;
            }
        }
        return false;
    }

    // True when user has added the bot personaId to the room.
    public final boolean hasMember(String user, String personaId) {
        for (Object item : this.members) {
            RoomBotMember member = (RoomBotMember) item;
            if (Equality.areEqual(member.author, user) && Equality.areEqual(member.roomId, personaId)) {
                return true;
            }
        }
        return false;
    }

    // A bot can run for member only once member has added it.
    public final boolean isAvailable(String member, String personaId) {
        return hasMember(member, personaId);
    }
}
