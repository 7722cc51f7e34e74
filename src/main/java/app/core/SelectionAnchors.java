/*
 * The edges kept for a selection's start and end when each is snapped to a range
 * (ChatUtils.computeSelectionRange); null keeps the whole range.
 */
package app.core;

public final class SelectionAnchors {
    public final AnchorSide start;
    public final AnchorSide end;

    public SelectionAnchors(AnchorSide start, AnchorSide end) {
        this.start = start;
        this.end = end;
    }
}
