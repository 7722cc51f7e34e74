/*
 * Stand-in for Kotlin's Regex under its shrunk name: b is matches, whether the whole input matches.
 */
package app.core;

import java.util.regex.Pattern;

public final class gv2 {
    public final Pattern a;

    public gv2(String pattern) {
        this.a = Pattern.compile(pattern);
    }

    public boolean b(CharSequence input) {
        return a.matcher(input).matches();
    }
}
