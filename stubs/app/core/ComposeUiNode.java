/*
 * Stand-in for Compose UI's ComposeUiNode: what the node setters of ComposeNodeDefaults set on a
 * layout node.
 */
package app.core;

public interface ComposeUiNode {
    void setMeasurePolicy(Object measurePolicy);

    void setModifier(Object modifier);

    void setCompositeKeyHash(int compositeKeyHash);

    void setCompositionLocalMap(ComposeContext locals);
}
