/*
 * Stand-in for Kotlin's MatchResult.groupValues under its shrunk name: group 0 is the whole match,
 * and a group that took part in no match is the empty string.
 */
package app.core;

import java.util.AbstractList;
import java.util.regex.Matcher;

public final class h42 extends AbstractList<String> {
    public final Matcher a;

    public h42(Matcher matcher) {
        this.a = matcher;
    }

    @Override
    public String get(int index) {
        String group = a.group(index);
        return group == null ? "" : group;
    }

    @Override
    public int size() {
        return a.groupCount() + 1;
    }
}
