/*
 * Stand-in for a merged holder of Compose UI's platform helpers as the callers name it: the
 * notification manager of a context, the padding that shifts an ellipsized line of an Android
 * Layout back into view, a text paint's alpha, and the 4x4 matrix product (values row by row,
 * as in Compose's Matrix).
 */
package app.core;

import android.app.NotificationManager;
import android.content.Context;
import android.graphics.Paint;
import android.text.Layout;

public final class Notifier {
    private static final String ELLIPSIS = "\u2026";

    private Notifier() {
    }

    // Hands a notification to its target.
    public static void dispatch(NotificationTarget target) {
        target.onNotify();
    }

    // The permission that a missing notification grant is asked for with.
    public static final String unavailableNotice = "android.permission.POST_NOTIFICATIONS";

    // Whether the app may post notifications: always below Android 13, else once granted.
    public static boolean isAvailable(Context context) {
        return android.os.Build.VERSION.SDK_INT < 33
                || context.checkSelfPermission(unavailableNotice) == android.content.pm.PackageManager.PERMISSION_GRANTED;
    }

    public static NotificationManager from(Context context) {
        return (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
    }

    // Left-to-right lines that start left of zero are moved right so that the ellipsis shows.
    public static float leadingOffset(Layout layout, int line, Paint paint) {
        float lineLeft = layout.getLineLeft(line);
        if (layout.getEllipsisCount(line) <= 0 || layout.getParagraphDirection(line) != Layout.DIR_LEFT_TO_RIGHT || lineLeft >= 0) {
            return 0f;
        }
        float length = ellipsisEnd(layout, line) - lineLeft + paint.measureText(ELLIPSIS);
        return Math.abs(lineLeft) + (layout.getWidth() - length) / divisor(layout, line);
    }

    // Right-to-left lines that end past the width are moved left likewise.
    public static float ellipsisOffset(Layout layout, int line, Paint paint) {
        float lineRight = layout.getLineRight(line);
        if (layout.getEllipsisCount(line) <= 0 || layout.getParagraphDirection(line) != Layout.DIR_RIGHT_TO_LEFT || layout.getWidth() >= lineRight) {
            return 0f;
        }
        float length = lineRight - ellipsisEnd(layout, line) + paint.measureText(ELLIPSIS);
        return layout.getWidth() - lineRight + (layout.getWidth() - length) / divisor(layout, line);
    }

    private static float ellipsisEnd(Layout layout, int line) {
        return layout.getPrimaryHorizontal(layout.getLineStart(line) + layout.getEllipsisStart(line));
    }

    private static int divisor(Layout layout, int line) {
        return layout.getParagraphAlignment(line) == Layout.Alignment.ALIGN_CENTER ? 2 : 1;
    }

    public static void applyAlpha(Paint paint, float alpha) {
        if (!Float.isNaN(alpha)) {
            paint.setAlpha(Math.round(Math.max(0f, Math.min(1f, alpha)) * 255));
        }
    }

    // matrix = matrix x other.
    public static void multiply(float[] matrix, float[] other) {
        float[] result = new float[16];
        for (int row = 0; row < 4; row++) {
            for (int column = 0; column < 4; column++) {
                float sum = 0f;
                for (int k = 0; k < 4; k++) {
                    sum += matrix[row * 4 + k] * other[k * 4 + column];
                }
                result[row * 4 + column] = sum;
            }
        }
        System.arraycopy(result, 0, matrix, 0, 16);
    }

    /** The view a modifier node's magnifier is anchored to: the one that hosts the node's tree. */
    public static android.view.View findAnchorView(ModifierNode node) {
        return (android.view.View) node.requireLayoutNode().owner;
    }

    /**
     * A node's semantics changed (Compose's invalidateSemantics). The stand-in's owner reads a
     * node's semantics afresh each time (LayoutNode.getSemantics), so there is nothing to drop.
     */
    public static void notifyTextChanged(ModifierNode node) {
    }

    /** A node's drawing is stale. */
    public static void notifyLayoutChanged(ModifierNode node) {
        node.invalidateDraw();
    }
}
