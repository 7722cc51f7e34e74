/*
 * An item over a range of text, from start to end, with its tag: what MutableRange becomes once
 * its end is known (inline content, a span style, an annotation).
 */
package app.core;

public final class ItemRange {
    public final int start;
    public final int end;
    public final Object item;
    public final String tag;

    public ItemRange(int start, int end, Object item, String tag) {
        this.start = start;
        this.end = end;
        this.item = item;
        this.tag = tag;
    }
}
