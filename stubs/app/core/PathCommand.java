/*
 * The plain commands of Compose's PathNode (close, move, line, horizontal and vertical lines,
 * cubic curves, absolute or relative) in one class: kind and its arguments.
 */
package app.core;

import java.util.Arrays;

public final class PathCommand extends PathNode {
    public static final int CLOSE = 0;
    public static final int MOVE_TO = 1;
    public static final int RELATIVE_MOVE_TO = 2;
    public static final int LINE_TO = 3;
    public static final int RELATIVE_LINE_TO = 4;
    public static final int HORIZONTAL_TO = 5;
    public static final int RELATIVE_HORIZONTAL_TO = 6;
    public static final int VERTICAL_TO = 7;
    public static final int RELATIVE_VERTICAL_TO = 8;
    public static final int CURVE_TO = 9;
    public static final int RELATIVE_CURVE_TO = 10;

    public final int kind;
    public final float[] args;

    public PathCommand(int kind, float... args) {
        super(kind == CURVE_TO || kind == RELATIVE_CURVE_TO ? 1 : 0);
        this.kind = kind;
        this.args = args;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof PathCommand && ((PathCommand) other).kind == kind && Arrays.equals(((PathCommand) other).args, args);
    }

    @Override
    public int hashCode() {
        return kind * 31 + Arrays.hashCode(args);
    }
}
