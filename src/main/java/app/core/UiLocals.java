/*
 * Composition locals of the UI that the root provides again under the chosen language.
 */
package app.core;

public final class UiLocals {
    public static final SlotFlow layoutDirection = AndroidLocals.LocalLayoutDirection;

    private UiLocals() {
    }
}
