/*
 * Stand-in for the defaults of Compose material's AlertDialog: the padding around its content.
 */
package app.core;

public final class DialogDefaults {
    public static final PaddingSpec contentPadding = new PaddingSpec(24f, 24f, 24f, 24f);

    private DialogDefaults() {
    }
}
