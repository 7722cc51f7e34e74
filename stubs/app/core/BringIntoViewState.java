/*
 * Stands in for Compose foundation's ContentInViewNode as ActionTask2 kinds 9 and 13 read it: the
 * viewport's packed size, the queued bring-into-view requests, whether the focused child's
 * rectangle still has to be brought in (dirty), and the scroll geometry. Nothing in the app builds
 * one, so the geometry stays abstract.
 */
package app.core;

public abstract class BringIntoViewState {
    public final PendingRequests requests = new PendingRequests(0);
    public long packedSize;
    public boolean dirty;

    /** The packed offset that scrolls bounds into a container of the given size. */
    public abstract long scrollDistance(long containerSize, RectF2 bounds);

    /** Whether bounds lie wholly inside a container of the given size. */
    public abstract boolean canScrollTo(long containerSize, RectF2 bounds);

    /** The focused child's rectangle, or null. */
    public abstract RectF2 focusedRect();

    /** The distance still to scroll, as the animation's next value. */
    public abstract float scrollOffset(Overscroll overscroll);
}
