/*
 * Maps a member id to that member's display name in the given members map; a direct channel's
 * title joins the other members' names this way.
 */
package app.core;

import java.util.Map;

public final class LabelTransform implements Transform {
    public final int kind;
    public final Map members;

    public LabelTransform(int kind, Map members) {
        this.kind = kind;
        this.members = members;
    }

    @Override
    public Object transform(Object memberId) {
        return ((TeamMember) members.get(memberId)).displayName;
    }
}
