/*
 * Stand-in for Compose UI's AccessibilityAction under its shrunk name: a label and the action.
 */
package app.core;

public final class ah {
    public final String a;
    public final Object b;

    public ah(String label, Object action) {
        this.a = label;
        this.b = action;
    }
}
