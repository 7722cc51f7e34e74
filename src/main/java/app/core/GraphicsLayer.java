/*
 * Contract for a drawable layer: getters and setters for transform, alpha, shadow, clip, outline,
 * blend and compositing settings, recording through record or the startRecording and endRecording
 * pair, drawing onto a DrawCanvas, and release.
 */
package app.core;

import android.graphics.Matrix;
import android.graphics.Outline;

public interface GraphicsLayer {
    /**
     * As an interface field, DEFAULT is static and final, shared by every implementation, and
     * refers to Alignment.LAYER_DEFAULT.
     */
    Alignment DEFAULT = Alignment.LAYER_DEFAULT;

    /**
     * Implementations that do not override this are always reported valid.
     */
    default boolean isValid() {
        return true;
    }

    void setRotationZ(float value);

    void draw(DrawCanvas canvas);

    Matrix calculateMatrix();

    void setPosition(int x, int y, long size);

    float getRotationZ();

    void setShadowElevation(float value);

    float getShadowElevation();

    float getRotationX();

    float getRotationY();

    int getCompositingStrategy();

    void setSpotShadowColor(long color);

    long getSpotShadowColor();

    float getAlpha();

    void discardDisplayList();

    void setAlpha(float value);

    float getScaleX();

    void setScaleX(float value);

    float getScaleY();

    void record(Density density, Direction direction, LayerHandle layer, DrawBlock block);

    void invalidate();

    void setScaleY(float value);

    long getAmbientShadowColor();

    void setAmbientShadowColor(long color);

    void setOutline(Outline outline, long size);

    void clearOutline();

    void setTranslationX(float value);

    void setBlendMode(int mode);

    float getTranslationX();

    void startRecording();

    float getTranslationY();

    void endRecording();

    void setClip(boolean clip);

    int getBlendMode();

    float getCameraDistance();

    ColorTint getColorFilter();

    void setCompositingStrategy(int strategy);

    void release();

    void setPivotOffset(long offset);
}
