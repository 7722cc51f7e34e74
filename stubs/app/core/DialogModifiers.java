/*
 * The modifier a form dialog is given: none beyond the dialog's own.
 */
package app.core;

public final class DialogModifiers {
    public static final z72 dialogModifier = EmptyModifier.INSTANCE;

    private DialogModifiers() {
    }
}
