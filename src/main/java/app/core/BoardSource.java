/*
 * The scroll state of a board list: the first visible item and its offset, and the page the list
 * was last measured into. SwitchFunction2 restores it from its saved index and offset.
 */
package app.core;

public class BoardSource extends OverflowTrimmer {

    public BoardSource(int index, int offset) {
        super(index, offset);
    }
}
