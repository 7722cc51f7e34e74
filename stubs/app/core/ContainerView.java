/*
 * Stand-in for Compose UI's container of view-backed graphics layers: a view group that lays out
 * nothing itself and draws a layer's view onto a Compose canvas when asked.
 */
package app.core;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

public final class ContainerView extends ViewGroup {
    public ContainerView(Context context) {
        super(context);
    }

    // Each layer's view is placed by its layer (setPosition).
    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
    }

    public boolean drawChild(DrawCanvas canvas, View child, long drawingTime) {
        return super.drawChild(((AndroidCanvas) canvas).nativeCanvas, child, drawingTime);
    }
}
