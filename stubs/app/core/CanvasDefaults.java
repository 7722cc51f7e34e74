/*
 * Compose's shared empty platform canvas under the name the render node layer reads it by; see
 * Canvases.
 */
package app.core;

import android.graphics.Canvas;

public final class CanvasDefaults {
    public static final Canvas EMPTY = Canvases.DEFAULT;

    private CanvasDefaults() {
    }
}
