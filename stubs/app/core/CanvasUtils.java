/*
 * Stands in for Compose's nativeCanvas accessor: the platform canvas under a Compose canvas.
 */
package app.core;

import android.graphics.Canvas;

public final class CanvasUtils {
    private CanvasUtils() {
    }

    public static Canvas nativeCanvas(DrawCanvas canvas) {
        return ((AndroidCanvas) canvas).nativeCanvas;
    }
}
