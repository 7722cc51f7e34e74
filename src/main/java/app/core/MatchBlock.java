/*
 * Where a group chat's log buffer comes from (its source): the collab session the group belongs
 * to and the group's id. kind tells the route that built it (5 the group-chat route); extra is
 * unused by that route.
 */
package app.core;

public final class MatchBlock {
    public final ApiClient session;
    public final String groupId;
    public final Object extra;
    public final int kind;

    public MatchBlock(ApiClient session, String groupId, Object extra, int kind) {
        this.session = session;
        this.groupId = groupId;
        this.extra = extra;
        this.kind = kind;
    }
}
