/*
 * Stand-in for Compose UI's view of a view-backed graphics layer: the view whose properties carry
 * the layer's transform, alpha, clip and outline, holding the draw parameters that the layer
 * records. Its block comes as an OwnerScope, which carries no drawing, so the view draws no
 * content of its own.
 */
package app.core;

import android.graphics.Outline;
import android.view.View;
import android.view.ViewOutlineProvider;

public final class LayerView extends View {
    public Density density;
    public LayoutDirection layoutDirection;
    public OwnerScope ownerScope;
    public LayerBlock layerBlock;
    public Outline outline;
    private boolean canUseCompositingLayer = true;

    public LayerView(ContainerView container, StateHolder canvasHolder, LayerState drawScope) {
        super(container.getContext());
        setWillNotDraw(false);
        setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline out) {
                if (outline != null) {
                    out.set(outline);
                }
            }
        });
    }

    public void setCanUseCompositingLayer$ui_graphics_release(boolean canUse) {
        canUseCompositingLayer = canUse;
    }

    @Override
    public boolean hasOverlappingRendering() {
        return canUseCompositingLayer;
    }
}
