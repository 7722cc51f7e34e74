/*
 * Stand-in for Compose foundation's vertical scroll layout of a multi-line text field, the vertical
 * twin of HorizontalScrollLayout, as its placement (ActionFunction 3) reads it: the cursor offset
 * (index), the scroller position (state), the edited text (item) and the provider of the field's
 * latest layout result (supplier).
 */
package app.core;

public final class LayoutHelper {
    public final ScrollController state;
    public final int index;
    public final LayoutItem item;
    public final Supplier2 supplier;

    public LayoutHelper(ScrollController state, int index, LayoutItem item, Supplier2 supplier) {
        this.state = state;
        this.index = index;
        this.item = item;
        this.supplier = supplier;
    }
}
