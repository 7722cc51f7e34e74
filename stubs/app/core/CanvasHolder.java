/*
 * Stands in for Compose's empty canvas holder: the platform canvas a new canvas wraps before it
 * is pointed at a bitmap.
 */
package app.core;

import android.graphics.Canvas;

public final class CanvasHolder {
    public static final Canvas canvas = Canvases.DEFAULT;

    private CanvasHolder() {
    }
}
