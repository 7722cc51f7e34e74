/*
 * A pointer event together with the platform event it was made from, if any
 * (ChatUtils.dispatchOffsetMotionEvent hands that motion event on).
 */
package app.core;

public final class PointerEventWrapper {
    public final InternalPointerEvent internal;

    public PointerEventWrapper(InternalPointerEvent internal) {
        this.internal = internal;
    }
}
