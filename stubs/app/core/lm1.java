/*
 * Stand-in for Compose UI's ImageVector.Builder under its shrunk name, as the vector parser fills
 * it: i is the stack of open groups (km1, the root first), to whose children (j) groups (m34) and
 * paths (q34) are added; k is set once the image is built (b). The image keeps flat paths: each
 * path's points are moved by the transforms of the groups around it (clip paths are not applied).
 */
package app.core;

import android.graphics.Matrix;
import java.util.ArrayList;
import java.util.List;

public final class lm1 {
    public final ArrayList i = new ArrayList();
    public boolean k;
    private final String name;
    private final float defaultWidth;
    private final float defaultHeight;
    private final float viewportWidth;
    private final float viewportHeight;
    private final long tint;
    private final boolean autoMirror;

    /** Bit 1 of defaults: no name. */
    public lm1(String name, float defaultWidth, float defaultHeight, float viewportWidth, float viewportHeight, long tint,
            int tintMode, boolean autoMirror, int defaults) {
        this.name = (defaults & 1) != 0 || name == null ? "" : name;
        this.defaultWidth = defaultWidth;
        this.defaultHeight = defaultHeight;
        this.viewportWidth = viewportWidth;
        this.viewportHeight = viewportHeight;
        this.tint = tint;
        this.autoMirror = autoMirror;
        i.add(new km1("", 0f, 0f, 0f, 1f, 1f, 0f, 0f, new ArrayList(), 512));
    }

    public ImageVector b() {
        if (k) {
            yn1.b("ImageVector.Builder is single use, create a new instance to create a new ImageVector");
        }
        // Groups left open close into their parents.
        while (i.size() > 1) {
            km1 group = (km1) i.remove(i.size() - 1);
            ((km1) i.get(i.size() - 1)).j.add(new m34(group.a, group.b, group.c, group.d, group.e, group.f, group.g, group.h,
                    group.i, group.j));
        }
        k = true;
        ArrayList paths = new ArrayList();
        flatten(((km1) i.get(0)).j, new Matrix(), paths);
        return new VectorIcon(name, defaultWidth, defaultHeight, viewportWidth, viewportHeight, tint, autoMirror, paths);
    }

    private static void flatten(List children, Matrix matrix, List out) {
        for (Object child : children) {
            if (child instanceof m34) {
                m34 group = (m34) child;
                flatten(group.j, group.transform(matrix), out);
            } else if (child instanceof q34) {
                q34 path = (q34) child;
                out.add(new ImageVector.VectorPath(transform(path.b, matrix), path.d, path.f, path.e,
                        matrix.mapRadius(path.h), path.c));
            }
        }
    }

    // The nodes are sc's absolute moves, lines, cubic curves and closes; their points move exactly.
    private static List transform(List nodes, Matrix matrix) {
        if (matrix.isIdentity()) {
            return nodes;
        }
        ArrayList out = new ArrayList(nodes.size());
        for (Object o : nodes) {
            if (o instanceof PathCommand && ((PathCommand) o).args.length > 0) {
                PathCommand command = (PathCommand) o;
                float[] points = command.args.clone();
                matrix.mapPoints(points);
                out.add(new PathCommand(command.kind, points));
            } else {
                out.add(o);
            }
        }
        return out;
    }
}
