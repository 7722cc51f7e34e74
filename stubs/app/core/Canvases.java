/*
 * Stands in for Compose's shared empty platform canvas, the one a canvas holder starts with.
 */
package app.core;

import android.graphics.Canvas;

public final class Canvases {
    public static final Canvas DEFAULT = new Canvas();

    private Canvases() {
    }
}
