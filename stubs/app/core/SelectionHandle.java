/*
 * Stands in for Compose's SelectionHandleInfo: which handle, where it is, how it is anchored and
 * whether it is visible, as the semantics of a text field expose it.
 */
package app.core;

public final class SelectionHandle {
    public final SelectionAnchor handle;
    public final long position;
    public final HandlePosition anchor;
    public final boolean visible;

    public SelectionHandle(SelectionAnchor handle, long position, HandlePosition anchor, boolean visible) {
        this.handle = handle;
        this.position = position;
        this.anchor = anchor;
        this.visible = visible;
    }
}
