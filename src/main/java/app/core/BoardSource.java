/*
 * The scroll state of a board list: the first visible item and its offset, and the page the list
 * was last measured into. SwitchFunction2 restores it from its saved index and offset.
 */
package app.core;

import kotlin.coroutines.Continuation;

public class BoardSource extends OverflowTrimmer {
    // What the list prefetches ahead of the scroll (Holder2.schedulePrefetch), and whether the
    // last move went towards later items.
    public final PrefetchState prefetchState = new PrefetchState();
    public boolean scrollingForward = true;

    public BoardSource(int index, int offset) {
        super(index, offset);
    }

    /** Makes index the first visible item of state; the move takes no frames, so it never suspends. */
    public static Object scrollTo(OverflowTrimmer state, int index) {
        if (state instanceof BoardSource) {
            ((BoardSource) state).scrollingForward = index >= ((Number) state.firstVisibleIndex.getValue()).intValue();
        }
        return state.moveTo(index);
    }

    public static Object scrollTo(OverflowTrimmer state, int index, Continuation continuation) {
        return scrollTo(state, index);
    }
}
