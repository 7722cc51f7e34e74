/*
 * A scrollable node as its animated scroll sees it: whether it scrolls forward and the logic that
 * turns deltas into offsets.
 */
package app.core;

public final class ScrollNode {
    public final boolean scrollForward;
    public final ScrollLogic scrollLogic;

    public ScrollNode(boolean scrollForward, ScrollLogic scrollLogic) {
        this.scrollForward = scrollForward;
        this.scrollLogic = scrollLogic;
    }
}
