/*
 * Stand-in for Compose UI's Rect under the name the border drawing and bring-into-view code use;
 * see RectF2.
 */
package app.core;

public class BoundsRect extends RectF2 {
    public BoundsRect(float left, float top, float right, float bottom) {
        super(left, top, right, bottom);
    }
}
