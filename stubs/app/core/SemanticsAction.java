/*
 * Stand-in for Compose UI's AccessibilityAction: a semantics action's label and the function that
 * runs it.
 */
package app.core;

public final class SemanticsAction {
    public final String label;
    public final Object action;

    public SemanticsAction(String label, Object action) {
        this.label = label;
        this.action = action;
    }
}
