/*
 * Stand-in for Kotlin's MatchGroupCollection as the bundled build renamed it: the groups of a
 * match by number (0 the whole match); a group that took no part in the match is null.
 */
package app.core;

import java.util.AbstractList;
import java.util.regex.Matcher;

public final class GroupList extends AbstractList {
    private final Matcher matcher;

    public GroupList(Matcher matcher) {
        this.matcher = matcher;
    }

    @Override
    public Object get(int index) {
        return matcher.group(index);
    }

    @Override
    public int size() {
        return matcher.groupCount() + 1;
    }
}
