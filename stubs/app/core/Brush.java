/*
 * Stand-in for Compose's Brush: how a shape or path is filled; SolidBrush is one colour.
 */
package app.core;

import android.graphics.Paint;

public abstract class Brush extends LayoutScope implements StrokeBrush {
    /** Sets the paint up to fill with this brush at the given alpha, in a box of a packed size. */
    public abstract void applyTo(Paint paint, float alpha, long size);

    /** The same set-up under the name the first commit's draw code calls it by (LayoutScope's). */
    @Override
    public void update(float alpha, long size, Size paint) {
        applyTo(paint.paint, alpha, size);
    }
}
