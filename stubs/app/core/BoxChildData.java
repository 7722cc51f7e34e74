/*
 * Stand-in for Compose's BoxChildDataNode data: a box child's own alignment, or whether it
 * matches the box's size.
 */
package app.core;

public final class BoxChildData {
    public Alignment alignment;
    public boolean matchParentSize;

    public BoxChildData(Alignment alignment, boolean matchParentSize) {
        this.alignment = alignment;
        this.matchParentSize = matchParentSize;
    }
}
