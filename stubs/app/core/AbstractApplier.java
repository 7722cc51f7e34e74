/*
 * Stand-in for the Compose runtime's AbstractApplier: a NodeApplier that keeps the stack of nodes
 * that down and up walk, starting at the root. A host subclasses it for its node type and writes
 * the child edits and onClear.
 */
package app.core;

import java.util.ArrayList;

public abstract class AbstractApplier implements NodeApplier {
    public final Object root;
    public Object current;
    private final ArrayList<Object> stack = new ArrayList<>();

    public AbstractApplier(Object root) {
        this.root = root;
        this.current = root;
    }

    @Override
    public Object getCurrent() {
        return current;
    }

    @Override
    public void down(Object node) {
        stack.add(current);
        current = node;
    }

    @Override
    public void up() {
        current = stack.remove(stack.size() - 1);
    }

    @Override
    public final void clear() {
        stack.clear();
        current = root;
        onClear();
    }

    protected abstract void onClear();
}
