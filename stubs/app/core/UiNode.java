/*
 * Stand-in for Compose UI's ComposeUiNode under another name its callers use, with its
 * companion (the node factory and setters, ComposeNodesHolder).
 */
package app.core;

public interface UiNode extends ComposeUiNode {
    ComposeNodesHolder companion = ComposeNodesHolder.INSTANCE;
}
