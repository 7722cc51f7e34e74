/*
 * Stand-in for Kotlin's MatcherMatchResult (a successful Regex match) under its shrunk name: a is
 * groupValues.
 */
package app.core;

import java.util.regex.Matcher;

public final class i42 {
    public final Matcher a;
    public final CharSequence b;

    public i42(Matcher matcher, CharSequence input) {
        this.a = matcher;
        this.b = input;
    }

    public h42 a() {
        return new h42(a);
    }
}
