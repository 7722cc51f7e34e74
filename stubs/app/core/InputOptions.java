/*
 * Stands in for Compose's ImeOptions: how the soft keyboard is set up for a field (the default:
 * multi-line text, default action).
 */
package app.core;

public final class InputOptions {
    public static final InputOptions DEFAULT = new InputOptions(false);

    public final boolean singleLine;

    public InputOptions(boolean singleLine) {
        this.singleLine = singleLine;
    }
}
