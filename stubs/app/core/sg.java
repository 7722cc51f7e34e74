/*
 * Stand-in for the rulers block of Compose UI's window insets rulers node under its shrunk name
 * (kind 16: the node and its insets). The layout stand-in provides no rulers (LayoutLayer.create
 * drops the block), so nothing runs it.
 */
package app.core;

public final class sg implements Transform {
    public final int kind;
    public final Object node;
    public final oo1 insets;

    public sg(int kind, Object node, oo1 insets) {
        this.kind = kind;
        this.node = node;
        this.insets = insets;
    }

    @Override
    public Object transform(Object rulerScope) {
        throw new UnsupportedOperationException("the layout stand-in provides no rulers");
    }
}
