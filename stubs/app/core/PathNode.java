/*
 * Stand-in for Compose's PathNode: one command of a vector path. The flags tell a curve (1) and a
 * quadratic (2), as Compose's isCurve and isQuad do; PathNodes turns a list into an Android Path.
 */
package app.core;

public abstract class PathNode {
    public final int flags;

    protected PathNode(int flags) {
        this.flags = flags;
    }
}
