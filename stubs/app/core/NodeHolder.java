/*
 * Stand-in for Compose UI's ComposeUiNode companion, which the node-emitting bodies touch before
 * they take its constructor.
 */
package app.core;

public final class NodeHolder {
    public static final NodeHolder INSTANCE = new NodeHolder();

    private NodeHolder() {
    }
}
