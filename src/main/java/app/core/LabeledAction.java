/*
 * A semantics action with its label (Compose's AccessibilityAction): what a node does when an
 * accessibility service triggers it. Merging keeps the parent's label and action where set
 * (SemanticsMergePolicy). The action is a function of no arguments (a drawer's dismiss is a
 * LaunchWhenEnabled that closes it).
 */
package app.core;

public final class LabeledAction {
    public final String label;
    public final Object action;

    public LabeledAction(String label, Object action) {
        this.label = label;
        this.action = action;
    }
}
