/*
 * Stand-in for Compose UI's Rect under the name paths, canvases and text fields use; the class of
 * every rectangle made (see RectF2).
 */
package app.core;

public class RectBounds extends BoundsRect {
    public RectBounds(float left, float top, float right, float bottom) {
        super(left, top, right, bottom);
    }
}
