/*
 * Stand-in for Compose foundation's HorizontalScrollLayoutModifier (a single-line field's
 * scroller) as its placement (DialogLambda kind 1) reads it: the cursor's offset, the scroll
 * position, the shown text and the latest layout.
 */
package app.core;

public final class HorizontalScrollLayout {
    public final ScrollerPosition scrollerPosition;
    public final int cursorOffset;
    public final TransformedText transformedText;
    public final Supplier2 layoutResultProvider;

    public HorizontalScrollLayout(ScrollerPosition scrollerPosition, int cursorOffset, TransformedText transformedText,
            Supplier2 layoutResultProvider) {
        this.scrollerPosition = scrollerPosition;
        this.cursorOffset = cursorOffset;
        this.transformedText = transformedText;
        this.layoutResultProvider = layoutResultProvider;
    }
}
