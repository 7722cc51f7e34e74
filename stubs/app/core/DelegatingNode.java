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

    public final ModifierNode delegate(ModifierNode node) {
        return addDelegate(node);
    }

    public final ModifierNode attach(ModifierNode node) {
        return addDelegate(node);
    }

    /** Takes node out of the delegates, detaching it first when this node is attached. */
    public final void detach(ModifierNode node) {
        if (delegate == node) {
            delegate = node.child;
        } else {
            for (ModifierNode d = delegate; d != null; d = d.child) {
                if (d.child == node) {
                    d.child = node.child;
                    break;
                }
            }
        }
        node.child = null;
        node.parent = null;
        if (node.isAttached) {
            node.onDetach();
            node.isAttached = false;
            node.cancelScope();
        }
    }
}
