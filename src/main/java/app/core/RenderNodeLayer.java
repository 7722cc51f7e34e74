/*
 * Graphics layer that draws through android.view.RenderNode and DisplayListCanvas. Setters store
 * values in fields and push them to the node. Clipping and the hardware layer each depend on
 * several fields together, so the setters that affect them call updateClipping or updateLayerType.
 * drawInto records content by pointing the shared draw scope and canvas wrapper at the node's
 * recording canvas for the block and then restoring them. setLayerPaint replays the recorded node
 * onto a parent canvas. Size and pivot travel as longs made of two 32-bit halves.
 */
package app.core;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Outline;
import android.graphics.Paint;
import android.graphics.PorterDuffXfermode;
import android.view.DisplayListCanvas;
import android.view.RenderNode;
import android.view.View;

import java.util.concurrent.atomic.AtomicBoolean;

public final class RenderNodeLayer implements GraphicsLayer {

                    /**
                     * Created lazily by setCompositingStrategy; until then the node receives a
                     * null paint.
                     */
                    public Paint layerPaint;
                    /**
                     * Reused by getMatrix, so each call overwrites the previous result.
                     */
                    public Matrix matrix;

                        public final StateHolder drawScope;
    public final LayerDrawScope drawParams;
    public final RenderNode renderNode;

    public int layerType;
    public int compositingStrategy;

    /**
     * Holds the value last given to setTopLeft, which getSize returns.
     */
    public long topLeft;
    /**
     * Packed size: width in the high 32 bits and height in the low 32 bits.
     */
    public long size;
    /**
     * Holds the value last given to setPivotOffset, which getPivot returns.
     */
    public long pivot;

    public float alpha;
    public float scaleX;
    public float scaleY;
    public float translationY;
    public float elevation;
    public float cameraDistance;

    /**
     * Size passed in with the outline. Recording uses the larger of this and size on each axis.
     */
    public long outlineSize;
    /**
     * True while a non-null outline is set. It decides whether clipping goes to the outline or to
     * the bounds.
     */
    public boolean hasOutline;
    public boolean clipRequested;
    // Cached states of what has been set on our RenderNode, used to skip RenderNode.set*() calls
    // when the values have not changed
    public boolean appliedClipBounds;
    public boolean appliedClipOutline;
    /**
     * Set by setSize for its sentinel value. While it is true, setPosition recentres the pivot
     * whenever the size changes.
     */
    public boolean usePivotCenter;

    public RenderNodeLayer(ViewConfig context, StateHolder drawScope, LayerDrawScope drawParams) {
        this.drawScope = drawScope;
        this.drawParams = drawParams;
        renderNode = RenderNode.create("Compose", context);
        this.size = 0L;
        this.outlineSize = 0L;

        // Only the first layer created in the process enters this block. It re-applies every node
        // property with the value the property already has, so the node ends as it started, except
        // for clipToBounds false, a zero rectangle, layer type 0 and a discarded display list.
        if (firstInstance.getAndSet(false)) {
            renderNode.setScaleX(renderNode.getScaleX());
            renderNode.setScaleY(renderNode.getScaleY());
            renderNode.setTranslationX(renderNode.getTranslationX());
            renderNode.setTranslationY(renderNode.getTranslationY());
            renderNode.setElevation(renderNode.getElevation());
            renderNode.setRotation(renderNode.getRotation());
            renderNode.setRotationX(renderNode.getRotationX());
            renderNode.setRotationY(renderNode.getRotationY());
            renderNode.setCameraDistance(renderNode.getCameraDistance());
            renderNode.setPivotX(renderNode.getPivotX());
            renderNode.setPivotY(renderNode.getPivotY());
            renderNode.setClipToOutline(renderNode.getClipToOutline());
            renderNode.setClipToBounds(false);
            renderNode.setAlpha(renderNode.getAlpha());
            renderNode.isValid();
            renderNode.setLeftTopRightBottom(0, 0, 0, 0);
            renderNode.offsetLeftAndRight(0);
            renderNode.offsetTopAndBottom(0);
            ShadowColorHelper.setAmbientShadowColor(renderNode, ShadowColorHelper.getAmbientShadowColor(renderNode));
            ShadowColorHelper.setSpotShadowColor(renderNode, ShadowColorHelper.getSpotShadowColor(renderNode));
            BitmapOwner.discardRenderNode(renderNode);
            renderNode.setLayerType(0);
            renderNode.setHasOverlappingRendering(renderNode.hasOverlappingRendering());
        }

        renderNode.setClipToBounds(false);
        // Applied before any paint exists, so the node gets a null layer paint.
        applyLayerType(0);
        layerType = 0;
        // Strategy 3 is the value that updateLayerType treats as not forcing a hardware layer.
        compositingStrategy = 3;
        alpha = 1.0F;
        scaleX = 1.0F;
        scaleY = 1.0F;
        pivot = topLeft = ColorValues.DEFAULT;
        // This default is kept only in the field; the node's own camera distance is not set here.
        cameraDistance = 8.0F;
    }

                /**
                 * Stores the value as scaleY and applies it to the node's Y scale.
                 */
                @Override
        public final void setPivotX(float value) {
                scaleY = value;
        renderNode.setScaleY(value);
    }

        /**
         * Draws the recorded node into the given canvas, whose native canvas must be a
         * DisplayListCanvas for the cast to succeed.
         */
        @Override
    public final void setLayerPaint(DrawCanvas canvasScope) {
        Canvas emptyCanvas = CanvasDefaults.EMPTY;
        Canvas canvas = ((CanvasWrapper) canvasScope).nativeCanvas;

        canvas.getClass();
        ((DisplayListCanvas) (Object) canvas).drawRenderNode(renderNode);
    }

                    @Override
        public final android.graphics.Matrix getMatrix() {
        android.graphics.Matrix m = this.matrix;
        if (m == null) {
            m = new android.graphics.Matrix();
            this.matrix = m;
        }
        renderNode.getMatrix(m);
        return m;
    }

                /**
                 * Places the node at left and top with the packed size: left 10, top 20, width 100
                 * and height 50 give the rectangle 10, 20, 110, 70.
                 */
                @Override
                public final void setPosition(int left, int top, long size) {
        renderNode.setLeftTopRightBottom(left, top, left + ((int) (size >> 32)), top + ((int) (size & 4294967295L)));
        // The pivot and the cached size are only touched when the size actually changes.
        if (!PackedSize.areEqual(this.size, size)) {
            if (usePivotCenter) {
                renderNode.setPivotX(((int) (size >> 32)) / 2.0f);
                renderNode.setPivotY(((int) (size & 4294967295L)) / 2.0f);
            }
            this.size = size;
        }
    }

        @Override
            public final float getPivotY() {
                return 0.0f;
        }

            /**
             * Keeps the value as given in cameraDistance, while the node receives its negation.
             */
            @Override
    public final void setRotationX(float a) {
        this.cameraDistance = a;
        renderNode.setCameraDistance(-a);
    }

    @Override
            public final float getRotationX() {
        return this.elevation;
    }

        @Override
            public final float getRotationX2() {
        return 0.0f;
    }

                @Override
            public final boolean isClipEnabled() {
                return renderNode.isValid();
    }

    @Override
            public final float getScaleX2() {
        return this.scaleY;
    }

                @Override
    public final float getScaleY() {
        return 0.0f;
    }

        @Override
            public final int getCompositingStrategy() {
                return compositingStrategy;
    }

                /**
                 * Reads a packed pivot. When the value, with each half's sign bit cleared, equals
                 * a fixed sentinel, the pivot is centred on the current size and kept centred;
                 * otherwise each half is read as float bits for pivot x and y.
                 */
                @Override
            public final void setSize(long a) {
        if ((a & 0x7fffffff7fffffffL) == 9205357640488583168L) {
            usePivotCenter = true;
            // Centres on the size as of this call: width 100 and height 50 give a pivot of 50.0,
            // 25.0.
            renderNode.setPivotX(((int) (size >> 32)) / 2.0f);
            renderNode.setPivotY(((int) (size & 4294967295L)) / 2.0f);
                return;
        }
        usePivotCenter = false;
        renderNode.setPivotX(Float.intBitsToFloat((int) (a >> 32)));
        renderNode.setPivotY(Float.intBitsToFloat((int) (a & 4294967295L)));
    }

    @Override
    public final long getSize() {
                return this.topLeft;
        }

    /**
     * Updates the RenderNode clipping from the requested clip and the outline, skipping the
     * RenderNode calls whose values have not changed.
     */
    public final void updateClipping() {
                // With clipping requested, an outline turns on outline clipping and its absence
                // turns on bounds clipping. With no request, both are off.
                boolean clipToBounds = clipRequested && !hasOutline;
        boolean clipToOutline = clipRequested && hasOutline;
        if (clipToBounds != appliedClipBounds) {
            appliedClipBounds = clipToBounds;
            renderNode.setClipToBounds(clipToBounds);
                }
        if (clipToOutline != appliedClipOutline) {
            appliedClipOutline = clipToOutline;
            renderNode.setClipToOutline(clipToOutline);
        }
    }

    /**
     * Type 1 gives a hardware layer with overlapping rendering, type 2 gives no layer and no
     * overlapping rendering, and any other value gives no layer with overlapping rendering. The
     * current layerPaint goes to the node in every case.
     */
    public final void applyLayerType(int type) {
                final RenderNode node = this.renderNode;
        if (type == 1) {
            node.setLayerType(View.LAYER_TYPE_HARDWARE);
            node.setLayerPaint(layerPaint);
            node.setHasOverlappingRendering(true);
                    } else if (type == 2) {
            node.setLayerType(View.LAYER_TYPE_NONE);
            node.setLayerPaint(layerPaint);
            node.setHasOverlappingRendering(false);
        } else {
            node.setLayerType(View.LAYER_TYPE_NONE);
            node.setLayerPaint(layerPaint);
            node.setHasOverlappingRendering(true);
        }
    }

    /**
     * A compositing strategy other than 3 forces a hardware layer. For example, layerType 2 with
     * strategy 3 applies 2, but with strategy 5 it applies 1.
     */
    public final void updateLayerType() {
                if (layerType == 1 ||
                (compositingStrategy != 3
            )
        ) {
            applyLayerType(1);
        } else {
                applyLayerType(layerType);
        }
    }

        @Override
            public final float getAlpha() {
                return this.alpha;
        }

    @Override
            public final void resetRotationX() {
                renderNode.setRotationX(0.0f);
        }

                @Override
            public final void setAlpha(float a) {
        this.alpha = a;
        renderNode.setAlpha(a);
    }

                @Override
            public final float getRotationZ() {
                return 0.0f;
        }

                @Override
            public final float getScaleX() {
                return this.scaleX;
        }

        @Override
    public final void setElevation(float value) {
                this.elevation = value;
        renderNode.setElevation(value);
    }

        @Override
            public final float getRotationY() {
                return this.translationY;
        }

                @Override
    public final void setTranslationY(float value) {
        this.translationY = value;
        renderNode.setTranslationY(value);
    }

        /**
         * Records new content into the node, sized to the larger of size and outlineSize on each
         * axis: size 100x50 with an outline of 120x40 records at 120x50.
         */
        @Override
            public final void drawInto(Density density, LayoutDirection layoutDirection, KindLayer graphicsLayer, Block block) {
        DisplayListCanvas node = this.renderNode.start(Math.max((int) (this.size >> 32), (int) (this.outlineSize >> 32)), Math.max((int) (this.size & 4294967295L), (int) (this.outlineSize & 4294967295L)));
        try {
            StateHolder drawScope = this.drawScope;
            CanvasWrapper internalCanvas = drawScope.canvas;
            Canvas actualCanvas = internalCanvas.nativeCanvas;
            // The shared canvas wrapper is redirected to the recording canvas so that the block's
            // drawing lands in the node; its original native canvas is put back afterwards.
            internalCanvas.nativeCanvas = (Canvas) (Object) node;
            LayerDrawScope drawContext = this.drawParams;
            DrawScopeImpl scopeImpl = drawContext.scopeImpl;
            long drawSize = ColorUtils.toSize(this.size);
            DrawParams drawParams = ((LayerDrawScope) scopeImpl.owner).drawParams;
            Density previousDensity = drawParams.density;
            LayoutDirection previousLayoutDirection = drawParams.layoutDirection;
            DrawCanvas previousCanvas = scopeImpl.getCanvas();
            // Saves the scope's density, direction, canvas, size and layer so the finally block
            // can restore them for the caller.
            long previousSize = scopeImpl.getSize();
            KindLayer previousLayer = (KindLayer) scopeImpl.graphicsLayer;
            scopeImpl.setDensity(density);
            scopeImpl.setLayoutDirection(layoutDirection);
            scopeImpl.setCanvas(internalCanvas);
            scopeImpl.setSize(drawSize);
            scopeImpl.graphicsLayer = graphicsLayer;
            // save and restore bracket the block, so transforms or clips it leaves on the canvas
            // do not carry past the recording.
            internalCanvas.save();
                        try {
                                    block.invoke(drawContext);
            } finally {
                internalCanvas.restore();
                DrawScopeImpl restoredScope = drawContext.scopeImpl;
                                restoredScope.setDensity(previousDensity);
                restoredScope.setLayoutDirection(previousLayoutDirection);
                restoredScope.setCanvas(previousCanvas);
                restoredScope.setSize(previousSize);
                restoredScope.graphicsLayer = previousLayer;
            }
            internalCanvas.nativeCanvas = actualCanvas;
        } finally {
                        // Ending the recording in finally closes the display list even when
                        // drawing throws.
                        DisplayListCanvas androidCanvas = node;
            this.renderNode.end(androidCanvas);
        }
    }

        @Override
            public final void resetRotationY() {
                renderNode.setRotationY(0.0f);
        }

        @Override
    public final long getPivot() {
        return this.pivot;
    }

                @Override
    public final void setTopLeft(long offset) {
        // Stores the value and passes its ARGB form to the node as the ambient shadow colour.
        this.topLeft = offset;
        ShadowColorHelper.setAmbientShadowColor(this.renderNode, ColorUtils.toArgb(offset));
    }

    @Override
        public final void setOutline(Outline outline, long size) {
        // Storing the outline size first lets the next drawInto cover it.
        this.outlineSize = size;
        renderNode.setOutline(outline);
        this.hasOutline = outline != null;
        updateClipping();
    }

                    @Override
    public final void applyLayerState() {
        updateLayerType();
    }

        @Override
    public final void setScaleX(float value) {
        this.scaleX = value;
        renderNode.setScaleX(value);
    }

    @Override
    public final void setCompositingStrategy(int strategy) {
                // When the strategy is unchanged, nothing is rebuilt.
                if (this.compositingStrategy == strategy) {
            return;
        }
        this.compositingStrategy = strategy;

                Paint p = this.layerPaint;
        if (p == null) {
            p = new Paint();
            this.layerPaint = p;
        }
        Paint paint = p;

                        // The strategy is converted to a PorterDuff mode on the layer paint, and
                        // updateLayerType then pushes that paint to the node.
                        paint.setXfermode(new PorterDuffXfermode(BlendModes.toPorterDuffMode(strategy)));

                        updateLayerType();
    }

            @Override
            public final float getCameraDistance() {
                return this.cameraDistance;
        }

            @Override
            public final void discardDisplayList() {
                // Drops the node's recorded display list.
                BitmapOwner.discardRenderNode(this.renderNode);
        }

            @Override
            public final void discard() {
                renderNode.setRotation(0.0f);
        }

            @Override
            public final void resetTranslationX() {
                renderNode.setTranslationX(0.0f);
        }

        @Override
        public final void setClip(boolean a) {
        // The request takes effect only through updateClipping, where it is combined with whether
        // an outline is set.
        this.clipRequested = a;
        updateClipping();
    }

        @Override
            public final int getBlendMode() {
                return this.compositingStrategy;
        }

            @Override
    public final void setLayerMode(int layerType) {
        this.layerType = layerType;
        updateLayerType();
    }

            @Override
    public final RenderEffect getRenderEffect() {
        // Always null; no render effect is kept.
        return null;
    }

                @Override
    public final void setPivotOffset(long pivot) {
        // Stores the value and passes its ARGB form to the node as the spot shadow colour.
        this.pivot = pivot;
        RenderNode node = this.renderNode;
        ShadowColorHelper.setSpotShadowColor(node, ColorUtils.toArgb(pivot));
    }

    // GraphicsLayer's names for the members above, and the properties they do not cover.
    @Override
    public final void draw(DrawCanvas canvas) {
        setLayerPaint(canvas);
    }

    @Override
    public final void setScaleY(float value) {
        setPivotX(value);
    }

    @Override
    public final long getAmbientShadowColor() {
        return getSize();
    }

    @Override
    public final void setAmbientShadowColor(long color) {
        setTopLeft(color);
    }

    @Override
    public final long getSpotShadowColor() {
        return getPivot();
    }

    @Override
    public final void setSpotShadowColor(long color) {
        setPivotOffset(color);
    }

    @Override
    public final void setBlendMode(int mode) {
        setCompositingStrategy(mode);
    }

    @Override
    public final float getElevation() {
        return this.elevation;
    }

    @Override
    public final float getTranslationY() {
        return this.translationY;
    }

    @Override
    public final void setCameraDistanceDp(float distance) {
        setRotationX(distance);
    }

    @Override
    public final void setRotationZ(float value) {
        renderNode.setRotation(value);
    }

    @Override
    public final void setTranslationX(float value) {
        renderNode.setTranslationX(value);
    }

    @Override
    public final float getTranslationX() {
        return renderNode.getTranslationX();
    }

    // Dropping the recording leaves the node to be recorded again.
    @Override
    public final void invalidate() {
        discardDisplayList();
    }

    @Override
    public final void release() {
        discardDisplayList();
    }

    @Override
    public final ColorTint getColorFilter() {
        return null;
    }

    // True until the first layer has re-applied every RenderNode property once.
                                public static final AtomicBoolean firstInstance = new AtomicBoolean(true);
}
