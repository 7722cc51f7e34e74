/*
 * Stand-in for the platform's hidden android.view.RenderNode of Android 6 to 9 (from Android 10 it
 * is android.graphics.RenderNode): a display list that can be thrown away. The app's render node
 * layer only reaches it on those versions; here the node holds no recorded list.
 */
package android.view;

public final class RenderNode {
    // Nothing is ever recorded here, so there is nothing to drop.
    public void discardDisplayList() {
    }
}
