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

    // The IME options of a field with these keyboard options (only single-line is kept here).
    public InputOptions toImeOptions(boolean singleLine) {
        return new InputOptions(singleLine);
    }
}
