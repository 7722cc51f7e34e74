/*
 * Stand-in for Kotlin's Regex as the bundled build renamed it: a compiled java.util.regex.Pattern
 * whose matches tests the whole input.
 */
package app.core;

import java.util.regex.Pattern;

public final class BlockedPattern {
    public final Pattern pattern;

    public BlockedPattern(String regex) {
        this.pattern = Pattern.compile(regex);
    }

    public final boolean matches(CharSequence input) {
        return pattern.matcher(input).matches();
    }

    @Override
    public String toString() {
        return pattern.toString();
    }
}
