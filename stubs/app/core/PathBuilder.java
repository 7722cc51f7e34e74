/*
 * Stand-in for Compose's PathBuilder: collects the nodes of a vector path in a (absolute moves,
 * lines and curves, relative horizontal and vertical lines, close).
 */
package app.core;

import java.util.ArrayList;

public class PathBuilder {
    public final ArrayList a = new ArrayList();

    public final PathBuilder moveTo(float x, float y) {
        a.add(new PathCommand(PathCommand.MOVE_TO, x, y));
        return this;
    }

    public final PathBuilder lineTo(float x, float y) {
        a.add(new PathCommand(PathCommand.LINE_TO, x, y));
        return this;
    }

    public final PathBuilder horizontalLineTo(float x) {
        a.add(new PathCommand(PathCommand.HORIZONTAL_TO, x));
        return this;
    }

    public final PathBuilder verticalLineTo(float y) {
        a.add(new PathCommand(PathCommand.VERTICAL_TO, y));
        return this;
    }

    public final PathBuilder horizontalLineToRelative(float dx) {
        a.add(new PathCommand(PathCommand.RELATIVE_HORIZONTAL_TO, dx));
        return this;
    }

    public final PathBuilder verticalLineToRelative(float dy) {
        a.add(new PathCommand(PathCommand.RELATIVE_VERTICAL_TO, dy));
        return this;
    }

    public final PathBuilder curveTo(float x1, float y1, float x2, float y2, float x3, float y3) {
        a.add(new PathCommand(PathCommand.CURVE_TO, x1, y1, x2, y2, x3, y3));
        return this;
    }

    public final PathBuilder close() {
        a.add(new PathCommand(PathCommand.CLOSE));
        return this;
    }
}
