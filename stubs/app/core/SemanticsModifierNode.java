/*
 * Stand-in for Compose UI's SemanticsModifierNode: adds properties (test tag, text, click action,
 * editable text) to the semantics of its layout node, so a test or an accessibility service can
 * find and use the node.
 */
package app.core;

public interface SemanticsModifierNode {
    /** Nodes written against the property owner (MagnifierNode, ScreenModel) add theirs through applySemantics(PropertyOwner). */
    default void applySemantics(SemanticsConfiguration config) {
        applySemantics((PropertyOwner) config);
    }

    default void applySemantics(PropertyOwner owner) {
    }
}
