/*
 * Stand-in for Compose UI's focusRequester and onFocusChanged modifiers. A requester is bound to
 * the node (see FocusRequesterRef); a focus callback gets a FocusInfo whenever focus enters or
 * leaves the node's subtree (the owner tells every such node when its focused text field changes).
 */
package app.core;

import kotlin.jvm.functions.Function1;

public final class FocusElement extends ModifierNodeElement {
    public final FocusRequesterRef requester;
    public final Object onFocusChanged;

    public FocusElement(FocusRequesterRef requester, Object onFocusChanged) {
        this.requester = requester;
        this.onFocusChanged = onFocusChanged;
    }

    @Override
    public ModifierNode create() {
        return new Node(this);
    }

    @Override
    public void update(ModifierNode node) {
        ((Node) node).element = this;
        node.onAttach();
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof FocusElement && ((FocusElement) other).requester == requester && ((FocusElement) other).onFocusChanged == onFocusChanged;
    }

    @Override
    public int hashCode() {
        return System.identityHashCode(requester) * 31 + System.identityHashCode(onFocusChanged);
    }

    /** The first text field entry in the node's subtree, depth first, or null. */
    static TextInputTarget firstTextField(LayoutNode node) {
        for (Object entry : node.entries) {
            if (entry instanceof TextInputTarget) {
                return (TextInputTarget) entry;
            }
        }
        for (Object child : node.children) {
            TextInputTarget found = firstTextField((LayoutNode) child);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    public static final class Node extends ModifierNode implements FocusInfo {
        FocusElement element;
        private boolean focused;

        Node(FocusElement element) {
            this.element = element;
        }

        @Override
        public void onAttach() {
            if (element.requester != null) {
                element.requester.node = layoutNode;
            }
        }

        @Override
        public boolean isFocused() {
            return focused;
        }

        /** Called by the owner with the node of the newly focused text field (or null). */
        public void focusMoved(LayoutNode focusedNode) {
            boolean now = false;
            for (LayoutNode n = focusedNode; n != null; n = n.parent) {
                if (n == layoutNode) {
                    now = true;
                    break;
                }
            }
            if (now != focused) {
                focused = now;
                Object callback = element.onFocusChanged;
                if (callback instanceof Transform) {
                    ((Transform) callback).transform(this);
                } else if (callback != null) {
                    ((Function1) callback).invoke(this);
                }
            }
        }
    }
}
