/*
 * Stand-in for Compose UI's LayoutNode under the name the first commit's node code uses; the node
 * class that the node factory makes.
 */
package app.core;

public class Density2 extends LayoutNode {
    public static long constrain(long constraints, long size) {
        return Constraints.constrain(constraints, size);
    }
}
