/*
 * A semantics action with its label (Compose's AccessibilityAction): what a node does when an
 * accessibility service triggers it. Merging keeps the parent's label and action where set
 * (SemanticsMergePolicy).
 */
package app.core;

public final class LabeledAction {
    public final String label;
    public final ActionHandler action;

    public LabeledAction(String label, ActionHandler action) {
        this.label = label;
        this.action = action;
    }
}
