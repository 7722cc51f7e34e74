/*
 * Stand-in for Compose foundation's Selection.AnchorInfo: one end of a text selection, its text
 * direction, offset and the selectable it lies in.
 */
package app.core;

public final class Timestamp {
    public final Object direction;
    public final int offset;
    public final long selectableId;

    public Timestamp(Object direction, int offset, long selectableId) {
        this.direction = direction;
        this.offset = offset;
        this.selectableId = selectableId;
    }
}
