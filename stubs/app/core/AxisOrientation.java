/*
 * Stand-in for Compose foundation's Orientation under the name a measuring node keeps its axis
 * under; see Orientation.
 */
package app.core;

public final class AxisOrientation extends ch2 {
    AxisOrientation(String name) {
        super(name);
    }
}
