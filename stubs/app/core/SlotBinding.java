/*
 * Stand-in for Compose UI's AccessibilityAction as a sheet's semantics set it: a label and the
 * action (returning whether it was handled) that it names.
 */
package app.core;

public final class SlotBinding {
    public final String label;
    public final Object action;

    public SlotBinding(String label, Object action) {
        this.label = label;
        this.action = action;
    }
}
