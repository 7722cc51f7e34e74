/*
 * Stand-in for the platform's hidden android.view.DisplayListCanvas of Android 6 to 9 (from
 * Android 10 it is android.graphics.RecordingCanvas): the canvas a RenderNode records into, which
 * can also draw other nodes. Here it draws into the bitmap that becomes the node's display list.
 */
package android.view;

import android.graphics.Bitmap;
import android.graphics.Canvas;

public final class DisplayListCanvas extends Canvas {
    final Bitmap bitmap;

    public DisplayListCanvas(Bitmap bitmap) {
        super(bitmap);
        this.bitmap = bitmap;
    }

    @Override
    public boolean isHardwareAccelerated() {
        return true;
    }

    public void drawRenderNode(RenderNode node) {
        node.drawInto(this);
    }
}
