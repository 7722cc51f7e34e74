/*
 * Compose UI's render node helper under the name the render node layer calls it by; see
 * RenderNodeUtils.
 */
package app.core;

import android.view.RenderNode;

public final class BitmapOwner {
    private BitmapOwner() {
    }

    public static void discardRenderNode(RenderNode node) {
        RenderNodeUtils.discardRenderNode(node);
    }
}
