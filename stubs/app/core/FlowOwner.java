/*
 * Stands in for Compose foundation's text field selection state as the pointer-input coroutines
 * see it: pointerState holds whether a pointer event that is not idle is in progress (ParentSyncJob
 * rewrites it on every Initial-pass event), and the handle that a handle or cursor drag moves,
 * with the position it is dragged to (updateHandle, also called apply and updateHandlePosition).
 */
package app.core;

public class FlowOwner {
    @SuppressWarnings("unchecked")
    public final androidx.compose.runtime.MutableState<Boolean> pointerState = StateFactory.create(Boolean.FALSE);
    // What started the drag of a selection handle or the cursor (an InteractionMode).
    @SuppressWarnings("unchecked")
    public final androidx.compose.runtime.MutableState<InteractionMode> mode = StateFactory.create(InteractionMode.None);
    // The handle being dragged (a SelectionAnchor: a selection end or the cursor; null when none)
    // and the pointer position that drags it (a packed offset).
    @SuppressWarnings("unchecked")
    public final androidx.compose.runtime.MutableState<Object> draggingHandle = StateFactory.create(null);
    @SuppressWarnings("unchecked")
    public final androidx.compose.runtime.MutableState<Long> handleDragPosition = StateFactory.create(0L);

    /** updateHandleDragging: handle is now dragged, at position. */
    public final void updateHandle(Object handle, long position) {
        draggingHandle.setValue(handle);
        handleDragPosition.setValue(position);
    }

    public final void apply(Object handle, long position) {
        updateHandle(handle, position);
    }

    public final void updateHandlePosition(Object handle, long position) {
        updateHandle(handle, position);
    }

    // The raw offset of the last handle drag step (previousRawDragOffset); -1 when a drag starts.
    public int stage = -1;

    /**
     * getHandlePosition: where the start or end handle stands. This state holds no text layout
     * (see SelectionWatchers), so it answers Offset.Zero, as the library does while no layout exists.
     */
    public final long resolve(boolean isStartHandle) {
        return 0L;
    }
}
