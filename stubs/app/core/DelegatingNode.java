/*
 * Stand-in for Compose UI's DelegatingNode: a node that hands its work to the delegates it adds.
 * The layout node runs each delegate's roles as if it stood in the chain itself.
 */
package app.core;

public abstract class DelegatingNode extends ModifierNode {
    public ModifierNode delegate;

    public final ModifierNode addDelegate(ModifierNode node) {
        ModifierNode last = delegate;
        if (last == null) {
            delegate = node;
        } else {
            while (last.child != null) {
                last = last.child;
            }
            last.child = node;
        }
        node.parent = this;
        if (layoutNode != null) {
            node.layoutNode = layoutNode;
            node.isAttached = true;
            node.onAttach();
        }
        return node;
    }
}
