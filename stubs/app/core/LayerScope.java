/*
 * Stands in for Compose's GraphicsLayerScope: the alpha, scale and transform origin a layer is
 * drawn with.
 */
package app.core;

public interface LayerScope {
    void setAlpha(float alpha);

    void setScaleX(float scaleX);

    void setScaleY(float scaleY);

    void setTransformOrigin(long origin);
}
