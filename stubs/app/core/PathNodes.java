/*
 * Turns Compose path nodes into an Android Path, keeping the current point, the start of the
 * contour and the last control points that reflective curves mirror.
 */
package app.core;

import android.graphics.Path;
import java.util.List;

public final class PathNodes {
    private PathNodes() {
    }

    public static Path toPath(List nodes) {
        Path path = new Path();
        float x = 0f;
        float y = 0f;
        float startX = 0f;
        float startY = 0f;
        float ctrlX = 0f;
        float ctrlY = 0f;
        float quadX = 0f;
        float quadY = 0f;
        PathNode previous = null;
        for (Object o : nodes) {
            PathNode node = (PathNode) o;
            boolean prevCurve = previous != null && (previous.flags & 1) != 0;
            boolean prevQuad = previous != null && (previous.flags & 2) != 0;
            if (node instanceof PathCommand) {
                PathCommand c = (PathCommand) node;
                float[] a = c.args;
                switch (c.kind) {
                    case PathCommand.CLOSE:
                        path.close();
                        x = startX;
                        y = startY;
                        path.moveTo(x, y);
                        break;
                    case PathCommand.MOVE_TO:
                    case PathCommand.RELATIVE_MOVE_TO:
                        x = c.kind == PathCommand.MOVE_TO ? a[0] : x + a[0];
                        y = c.kind == PathCommand.MOVE_TO ? a[1] : y + a[1];
                        startX = x;
                        startY = y;
                        path.moveTo(x, y);
                        break;
                    case PathCommand.LINE_TO:
                    case PathCommand.RELATIVE_LINE_TO:
                        x = c.kind == PathCommand.LINE_TO ? a[0] : x + a[0];
                        y = c.kind == PathCommand.LINE_TO ? a[1] : y + a[1];
                        path.lineTo(x, y);
                        break;
                    case PathCommand.HORIZONTAL_TO:
                    case PathCommand.RELATIVE_HORIZONTAL_TO:
                        x = c.kind == PathCommand.HORIZONTAL_TO ? a[0] : x + a[0];
                        path.lineTo(x, y);
                        break;
                    case PathCommand.VERTICAL_TO:
                    case PathCommand.RELATIVE_VERTICAL_TO:
                        y = c.kind == PathCommand.VERTICAL_TO ? a[0] : y + a[0];
                        path.lineTo(x, y);
                        break;
                    default: {
                        boolean rel = c.kind == PathCommand.RELATIVE_CURVE_TO;
                        float bx = rel ? x : 0f;
                        float by = rel ? y : 0f;
                        path.cubicTo(bx + a[0], by + a[1], bx + a[2], by + a[3], bx + a[4], by + a[5]);
                        ctrlX = bx + a[2];
                        ctrlY = by + a[3];
                        x = bx + a[4];
                        y = by + a[5];
                    }
                }
            } else if (node instanceof SmoothRelativeCurve || node instanceof SmoothAbsoluteCurve) {
                float c1x = prevCurve ? 2 * x - ctrlX : x;
                float c1y = prevCurve ? 2 * y - ctrlY : y;
                float c2x;
                float c2y;
                float ex;
                float ey;
                if (node instanceof SmoothRelativeCurve) {
                    SmoothRelativeCurve s = (SmoothRelativeCurve) node;
                    c2x = x + s.dx1;
                    c2y = y + s.dy1;
                    ex = x + s.dx2;
                    ey = y + s.dy2;
                } else {
                    SmoothAbsoluteCurve s = (SmoothAbsoluteCurve) node;
                    c2x = s.x1;
                    c2y = s.y1;
                    ex = s.x2;
                    ey = s.y2;
                }
                path.cubicTo(c1x, c1y, c2x, c2y, ex, ey);
                ctrlX = c2x;
                ctrlY = c2y;
                x = ex;
                y = ey;
            } else if (node instanceof RelativeReflectiveQuadTo) {
                RelativeReflectiveQuadTo q = (RelativeReflectiveQuadTo) node;
                float cx = prevQuad ? 2 * x - quadX : x;
                float cy = prevQuad ? 2 * y - quadY : y;
                path.quadTo(cx, cy, x + q.dx, y + q.dy);
                quadX = cx;
                quadY = cy;
                x += q.dx;
                y += q.dy;
            }
            previous = node;
        }
        return path;
    }
}
