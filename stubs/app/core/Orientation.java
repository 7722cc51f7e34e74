/*
 * Stand-in for Compose foundation's Orientation: the axis a list or a scroll runs along. The two
 * values are AxisOrientation objects, the name a measuring node keeps its axis under.
 */
package app.core;

public class Orientation {
    public static final AxisOrientation Vertical = new AxisOrientation("Vertical");
    public static final AxisOrientation Horizontal = new AxisOrientation("Horizontal");

    private final String name;

    Orientation(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }
}
