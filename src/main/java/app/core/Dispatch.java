/*
 * A posted step on a node's view queue; kind 0 runs a ScopedNode's follow-up if the node has not
 * been disposed in the meantime.
 */
package app.core;

public final class Dispatch implements Runnable {
    public final int kind;
    public final Object target;

    public Dispatch(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void run() {
        ScopedNode node = (ScopedNode) target;
        if (node.scope != null) {
            node.run();
        }
    }
}
