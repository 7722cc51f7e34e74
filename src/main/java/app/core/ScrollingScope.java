/*
 * The scope an animated scroll dispatches its deltas through.
 */
package app.core;

public final class ScrollingScope {
    public final ScrollLogic logic;

    public ScrollingScope(ScrollLogic logic) {
        this.logic = logic;
    }
}
