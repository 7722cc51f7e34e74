/*
 * Stand-in for Compose UI's lookahead delegate as a lookahead alignment query marks it
 * (LayoutMeasurer.getAlignment): whether it is being placed only to read alignment lines.
 */
package app.core;

public abstract class NodeCoordinator extends NodeWrapper {
    public boolean inLookahead;

    protected NodeCoordinator(LayoutNode node) {
        super(node);
    }
}
