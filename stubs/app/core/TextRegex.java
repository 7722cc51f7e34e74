/*
 * Stand-in for Kotlin's Regex as the bundled build renamed it: a compiled java.util.regex pattern.
 */
package app.core;

import java.util.regex.Pattern;

public final class TextRegex {
    public final Pattern pattern;

    public TextRegex(String regex) {
        this.pattern = Pattern.compile(regex);
    }
}
