/*
 * Stand-in for Kotlin's MatcherMatchResult as the bundled build renamed it: the result of a
 * successful match of input; groups lists its groups by number.
 */
package app.core;

import java.util.regex.Matcher;

public final class MatchInfo {
    public final Matcher matcher;
    public final CharSequence input;

    public MatchInfo(Matcher matcher, CharSequence input) {
        this.matcher = matcher;
        this.input = input;
    }

    public final GroupList groups() {
        return new GroupList(matcher);
    }
}
