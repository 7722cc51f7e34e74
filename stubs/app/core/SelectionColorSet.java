/*
 * Stand-in for Compose foundation's TextSelectionColors: the colour of the selection handles
 * (color) and of the selected text's background.
 */
package app.core;

public final class SelectionColorSet {
    public final long color;
    public final long background;

    public SelectionColorSet(long color, long background) {
        this.color = color;
        this.background = background;
    }
}
