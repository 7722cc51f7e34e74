/*
 * Draws a laid-out text on a canvas.
 */
package app.core;

public final class TextPainter {
    private TextPainter() {
    }

    // The layout draws itself only on an Android canvas.
    public static void paint(Object canvas, TextLayout layout) {
        if (canvas instanceof android.graphics.Canvas) {
            layout.layout.draw((android.graphics.Canvas) canvas);
        }
    }
}
