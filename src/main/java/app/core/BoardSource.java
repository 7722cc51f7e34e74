/*
 * The scroll state of a board list: the first visible item and its offset, and the page the list
 * was last measured into. SwitchFunction2 restores it from its saved index and offset.
 */
package app.core;

import kotlin.coroutines.Continuation;

public class BoardSource extends OverflowTrimmer {

    public BoardSource(int index, int offset) {
        super(index, offset);
    }

    /** Makes index the first visible item of state; the move takes no frames, so it never suspends. */
    public static Object scrollTo(OverflowTrimmer state, int index) {
        return state.moveTo(index);
    }

    public static Object scrollTo(OverflowTrimmer state, int index, Continuation continuation) {
        return state.moveTo(index);
    }
}
