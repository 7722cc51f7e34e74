/*
 * Stand-in for Compose UI's SemanticsModifierNode: adds properties (test tag, text, click action,
 * editable text) to the semantics of its layout node, so a test or an accessibility service can
 * find and use the node.
 */
package app.core;

public interface SemanticsModifierNode {
    void applySemantics(SemanticsConfiguration config);
}
