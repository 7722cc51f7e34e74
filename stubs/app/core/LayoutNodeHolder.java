/*
 * Stand-in for Compose UI's LookaheadPassDelegate as its placement block (PlacementBlock) reads it:
 * the layout delegate of its node (state).
 */
package app.core;

public final class LayoutNodeHolder {
    public final NodeState state;

    public LayoutNodeHolder(NodeState state) {
        this.state = state;
    }
}
