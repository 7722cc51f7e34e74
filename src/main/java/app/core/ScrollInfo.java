/*
 * A node's scroll range as its semantics report it (Compose's ScrollAxisRange): the current
 * offset and the largest one, read when asked, and whether the axis scrolls in reverse.
 */
package app.core;

public final class ScrollInfo {
    public final Supplier2 value;
    public final Supplier2 maxValue;
    public final boolean reverseScrolling;

    public ScrollInfo(Supplier2 value, Supplier2 maxValue, boolean reverseScrolling) {
        this.value = value;
        this.maxValue = maxValue;
        this.reverseScrolling = reverseScrolling;
    }
}
