/*
 * Implements GraphicsLayer by backing each layer with a child LayerView inside a ContainerView.
 * Most setters store the value in a field, so the matching getter returns it, and also forward it
 * to the View property. record stores density, layout direction, owner scope and the draw block on
 * the view, then forces one draw through a shared dummy canvas. Later, draw lets the container
 * draw the child onto a hardware-accelerated canvas. Clip state (clipToOutline, hasOutline,
 * clipDirty) is changed by setClip, setOutline and setPosition and resolved lazily in draw. Blend
 * mode and compositing strategy both go through updateLayerMode to choose the view's layer type
 * and paint.
 */
package app.core;

import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Outline;
import android.graphics.Paint;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewParent;

public final class ViewGraphicsLayer implements GraphicsLayer {
    /**
     * A single AcceleratedCanvas shared by every instance; record swaps it in as the native canvas
     * while forcing a draw.
     */
    public static final AcceleratedCanvas dummyCanvas;
    /**
     * Holds the AndroidCanvas whose nativeCanvas record temporarily replaces; the same holder is
     * handed to the LayerView.
     */
    public final StateHolder canvasHolder;
    /**
     * Set whenever an input to clipping changes. While it is set, draw recomputes the view's clip
     * bounds.
     */
    public boolean clipDirty;
    public final Rect clipRect;
    /**
     * True only when clipping is requested but no outline exists, so draw clips to the view's own
     * rectangle instead of an outline.
     */
    public boolean clipToOutline;
    public final ContainerView container;
    public float elevation;
    public boolean hasOutline;
    public final Resources resources;
    public final LayerView layerView;
    /**
     * left and top remember the last position, so that a move at an unchanged size can use offsets
     * instead of a full layout.
     */
    public int left;
    /**
     * Packed size with the width in the high 32 bits and the height in the low 32 bits, as
     * setPosition unpacks it. It stays 0 until the first setPosition.
     */
    public long size;
    public float scaleX;
    public float scaleY;
    public int top;
    public float translationY;
    public int blendMode;
    public int compositingMode;
    /**
     * Created lazily by setBlendMode or clearColorFilter and passed to setLayerType. While it is
     * null, no xfermode or color filter reaches the view.
     */
    public Paint paint;
    public float alpha;
    public long ambientShadowColor;
    public long spotShadowColor;

    static {
        dummyCanvas = new AcceleratedCanvas();
    }

    /**
     * Builds the child view and attaches it to the container at once. Clip bounds start cleared,
     * blend mode 3, compositing 0, alpha and both scales 1, and both shadow colors
     * Constants2.UNSPECIFIED.
     */
    public ViewGraphicsLayer(ContainerView container) {
        StateHolder canvasHolder = new StateHolder();
        LayerState layerState = new LayerState();
        this.container = container;
        this.canvasHolder = canvasHolder;
        this.layerView = new LayerView(container, this.canvasHolder, layerState);
        this.resources = container.getResources();
        this.clipRect = new Rect();
        container.addView(this.layerView);
        this.layerView.setClipBounds(null);
        this.size = 0L;
        View.generateViewId();
        this.blendMode = 3;
        this.compositingMode = 0;
        this.alpha = 1.0f;
        this.scaleX = 1.0f;
        this.scaleY = 1.0f;
        long defaultColor = Constants2.UNSPECIFIED;
        this.ambientShadowColor = defaultColor;
        this.spotShadowColor = defaultColor;
    }

    @Override
    public void setScaleY(float scaleY) {
        this.scaleY = scaleY;
        this.layerView.setScaleY(scaleY);
    }

    @Override
    public void draw(DrawCanvas canvas) {
        if(this.clipDirty) {
            Rect rect = null;
            // When clipping is requested without an outline, the clip is the view's rectangle from
            // 0,0 to its width and height. Every other case passes null, which clears the clip
            // bounds and leaves any outline clip to setClipToOutline.
            if(this.clipToOutline || this.layerView.getClipToOutline()) {
                if(!this.hasOutline) {
                    rect = this.clipRect;
                    rect.left = 0;
                    rect.top = 0;
                    rect.right = this.layerView.getWidth();
                    rect.bottom = this.layerView.getHeight();
                }
            }
            this.layerView.setClipBounds(rect);
        }
        Canvas defaultCanvas = Canvases.DEFAULT;
        // Only a hardware-accelerated native canvas gets the child drawn; a software canvas draws
        // nothing here. The cast requires the caller's canvas to be an AndroidCanvas.
        if(((AndroidCanvas)canvas).nativeCanvas.isHardwareAccelerated()) {
            this.container.drawChild(canvas, this.layerView, this.layerView.getDrawingTime());
        }
    }

    @Override
    public void record(Density density, LayoutDirection layoutDirection, LayerBlock layerBlock, OwnerScope ownerScope) {
        ViewParent parent = this.layerView.getParent();
        // A released layer has no parent, so recording re-attaches it before drawing.
        if(parent == null) {
            this.container.addView(this.layerView);
        }
        // LayerView reads these four values when it draws, so they must be set before the forced
        // draw below.
        this.layerView.density = density;
        this.layerView.layoutDirection = layoutDirection;
        this.layerView.ownerScope = ownerScope;
        this.layerView.layerBlock = layerBlock;
        if(this.layerView.isAttachedToWindow()) {
            // Switching to INVISIBLE (4) and back to VISIBLE (0) invalidates the view before the
            // forced drawChild.
            this.layerView.setVisibility(4);
            this.layerView.setVisibility(0);
            // A ClassCastException thrown by the forced draw is swallowed, so record still returns
            // normally.
            try {
                // Draw through the dummy canvas, then put the original native canvas back.
                AndroidCanvas androidCanvas = this.canvasHolder.store;
                AcceleratedCanvas replacement = ViewGraphicsLayer.dummyCanvas;
                Canvas previousCanvas = androidCanvas.nativeCanvas;
                androidCanvas.nativeCanvas = replacement;
                this.container.drawChild(androidCanvas, this.layerView, this.layerView.getDrawingTime());
                // Restoring the previous native canvas leaves the holder as it was for later
                // draws.
                androidCanvas.nativeCanvas = previousCanvas;
            }
            catch(ClassCastException ignored) {
            }
        }
    }

    @Override
    public Matrix getMatrix() {
        return this.layerView.getMatrix();
    }

    @Override
    public void setSpotShadowColor(long color) {
        this.spotShadowColor = color;
        this.layerView.setOutlineSpotShadowColor(ColorUtils.toArgb(color));
    }

    @Override
    public float getScaleY() {
        return this.scaleY;
    }

    @Override
    public void setClip(boolean clip) {
        // With an outline, clipping is left to the view's own outline clipping. Without one,
        // clipToOutline records the request and clipDirty makes the next draw apply the rectangle.
        // Passing false turns both off.
        this.clipToOutline = clip && !this.hasOutline;
        this.clipDirty = true;
        this.layerView.setClipToOutline(clip && this.hasOutline);
    }

    @Override
    public float getAlpha() {
        return this.alpha;
    }

    @Override
    public int getBlendMode() {
        return this.blendMode;
    }

    @Override
    public float getCameraDistanceDp() {
        // Inverse of setCameraDistanceDp: with a densityDpi of 440, a view distance of 3520 reads
        // back as 8.
        return this.layerView.getCameraDistance() / ((float)this.resources.getDisplayMetrics().densityDpi);
    }

    @Override
    public int getCompositingStrategy() {
        return this.compositingMode;
    }

    @Override
    public RenderEffectHolder getRenderEffect() {
        return null;
    }

    @Override
    public float getRotationX() {
        return 0.0f;
    }

    @Override
    public float getRotationY() {
        return 0.0f;
    }

    @Override
    public float getRotationZ() {
        return 0.0f;
    }

    @Override
    public float getScaleX() {
        return this.scaleX;
    }

    @Override
    public float getTranslationX() {
        return 0.0f;
    }

    @Override
    public long getAmbientShadowColor() {
        return this.ambientShadowColor;
    }

    @Override
    public long getSpotShadowColor() {
        return this.spotShadowColor;
    }

    @Override
    public float getTranslationY() {
        return this.translationY;
    }

    @Override
    public void setPosition(int x, int y, long size) {
        // A size change needs a full layout. For example, size (100 << 32) | 50 at x 10 and y 20
        // calls layout(10, 20, 110, 70). A rectangle clip depends on width and height, so it is
        // marked dirty.
        if(!PackedSize.areEqual(this.size, size)) {
            if(this.clipToOutline || this.layerView.getClipToOutline()) {
                this.clipDirty = true;
            }
            this.layerView.layout(x, y, (int)(size >> 0x20) + x, ((int)(size & 0xFFFFFFFFL)) + y);
            this.size = size;
        }
        else {
            // At the same size the view is only shifted by the difference; moving left from 10 to
            // 15 calls offsetLeftAndRight(5).
            int previousLeft = this.left;
            if(previousLeft != x) {
                this.layerView.offsetLeftAndRight(x - previousLeft);
            }
            int previousTop = this.top;
            if(previousTop != y) {
                this.layerView.offsetTopAndBottom(y - previousTop);
            }
        }
        this.left = x;
        this.top = y;
    }

    @Override
    public void setPivotOffset(long offset) {
        // Both coordinates unspecified: fall back to the view's default pivot.
        if((0x7fffffff7fffffffL & offset) == 9205357640488583168L) {
            this.layerView.resetPivot();
            return;
        }
        // The high 32 bits carry the raw float bits of the x pivot and the low 32 bits those of
        // the y pivot.
        this.layerView.setPivotX(Float.intBitsToFloat((int)(offset >> 32)));
        this.layerView.setPivotY(Float.intBitsToFloat((int)(offset & 0xffffffffL)));
    }

    @Override
    public void setOutline(Outline outline, long size) {
        this.layerView.outline = outline;
        this.layerView.invalidateOutline();
        // If clipping was requested and an outline arrives, clipping switches to the outline.
        // Dropping the rectangle flag and marking the clip dirty lets the next draw clear the
        // rectangle bounds.
        if((this.clipToOutline || this.layerView.getClipToOutline()) && outline != null) {
            this.layerView.setClipToOutline(true);
            if(this.clipToOutline) {
                this.clipToOutline = false;
                this.clipDirty = true;
            }
        }
        // hasOutline is updated only after the check above, so later setClip calls see the new
        // outline.
        this.hasOutline = outline != null;
    }

    @Override
    public void clearColorFilter() {
        // The paint is created on first use so a color filter can be cleared before any blend mode
        // has been set.
        if(this.paint == null) {
            this.paint = new Paint();
        }
        this.paint.setColorFilter(null);
        this.updateLayerMode();
    }

    @Override
    public float getElevation() {
        return this.elevation;
    }

    @Override
    public void setTranslationY(float translationY) {
        this.translationY = translationY;
        this.layerView.setTranslationY(translationY);
    }

    @Override
    public void resetRotationZ() {
        this.layerView.setRotation(0.0f);
    }

    public void applyLayerType(int mode) {
        Paint paint = this.paint;
        boolean useCompositingLayer = true;
        // Mode 1 gives a hardware layer. Mode 2 gives no layer (type 0) and also disables the
        // compositing layer. Any other mode gives no layer but keeps the compositing layer
        // allowed. The current paint travels with setLayerType in every case.
        if(mode == 1) {
            // hardware layer
            this.layerView.setLayerType(2, paint);
        }
        else if(mode == 2) {
            this.layerView.setLayerType(0, paint);
            useCompositingLayer = false;
        }
        else {
            this.layerView.setLayerType(0, paint);
        }
        this.layerView.setCanUseCompositingLayer$ui_graphics_release(useCompositingLayer);
    }

    @Override
    public void setAlpha(float alpha) {
        this.alpha = alpha;
        this.layerView.setAlpha(alpha);
    }

    @Override
    public void setCompositingStrategy(int strategy) {
        this.compositingMode = strategy;
        this.updateLayerMode();
    }

    @Override
    public void release() {
        // removeViewInLayout detaches the view without requesting a new layout; a later record
        // re-adds it.
        this.container.removeViewInLayout(this.layerView);
    }

    @Override
    public void resetRotationX() {
        this.layerView.setRotationX(0.0f);
    }

    @Override
    public void resetRotationY() {
        this.layerView.setRotationY(0.0f);
    }

    @Override
    public void resetTranslationX() {
        this.layerView.setTranslationX(0.0f);
    }

    @Override
    public void setBlendMode(int mode) {
        this.blendMode = mode;
        if(this.paint == null) {
            this.paint = new Paint();
        }
        Paint paint = this.paint;
        // Each call builds a new PorterDuffXfermode from BlendModes.toPorterDuff. updateLayerMode
        // then re-applies the layer type together with the updated paint.
        PorterDuffXfermode xfermode = new PorterDuffXfermode(BlendModes.toPorterDuff(mode));
        paint.setXfermode(xfermode);
        this.updateLayerMode();
    }

    @Override
    public void setScaleX(float scaleX) {
        this.scaleX = scaleX;
        this.layerView.setScaleX(scaleX);
    }

    @Override
    public void setElevation(float elevation) {
        this.elevation = elevation;
        this.layerView.setElevation(elevation);
    }

    @Override
    public void setCameraDistanceDp(float distance) {
        // Scales dp by densityDpi: a distance of 8 at 440 dpi sets a camera distance of 3520.
        float scaled = distance * ((float)this.resources.getDisplayMetrics().densityDpi);
        this.layerView.setCameraDistance(scaled);
    }

    @Override
    public void setAmbientShadowColor(long color) {
        this.ambientShadowColor = color;
        this.layerView.setOutlineAmbientShadowColor(ColorUtils.toArgb(color));
    }

    // GraphicsLayer's names for the members above, and the properties they do not cover.
    @Override
    public void applyLayerState() {
        updateLayerMode();
    }

    @Override
    public float getCameraDistance() {
        return getCameraDistanceDp();
    }

    @Override
    public void discardDisplayList() {
        release();
    }

    @Override
    public void setRotationZ(float value) {
        this.layerView.setRotation(value);
    }

    @Override
    public void setTranslationX(float value) {
        this.layerView.setTranslationX(value);
    }

    @Override
    public float getPivotY() {
        return this.layerView.getPivotY();
    }

    @Override
    public void invalidate() {
        this.layerView.invalidate();
    }

    @Override
    public ColorTint getColorFilter() {
        return null;
    }

    public void updateLayerMode() {
        int compositingMode = this.compositingMode;
        // Any blend mode other than the default 3 needs the offscreen layer.
        if(compositingMode == 1 || this.blendMode != 3) {
            this.applyLayerType(1);
            return;
        }
        this.applyLayerType(compositingMode);
    }
}
