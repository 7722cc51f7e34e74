/*
 * Stand-in for Compose foundation's KeyboardOptions as the bundled build renamed it, built through
 * its defaults constructor: the keyboard type (5 is Uri, for address fields), mask marking the
 * options left at their defaults.
 */
package app.core;

public final class TextFieldOptions {
    public final int keyboardType;

    public TextFieldOptions(int keyboardType, int mask) {
        this.keyboardType = keyboardType;
    }
}
