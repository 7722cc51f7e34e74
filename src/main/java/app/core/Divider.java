/*
 * Stateless list entry: every Divider equals every other and shares one fixed hash code, so
 * INSTANCE and any new instance are interchangeable in collections.
 */
package app.core;

public final class Divider implements ListEntry {
    public static final Divider INSTANCE = new Divider();

    /** The material divider that list rows draw between entries; see Dividers. */
    public static void draw(z72 modifier, float thickness, long color, Composer composer, int changed, int defaults) {
        Dividers.horizontal(modifier, thickness, color, composer, changed, defaults);
    }

    /** The linear progress indicator under the name ChannelScreen calls; see ProgressBars. */
    public static void Render(float gap, int strokeCap, int changed, int defaults, long color, long trackColor, Composer composer, z72 modifier) {
        ProgressBars.linear(gap, strokeCap, changed, defaults, color, trackColor, composer, modifier);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Divider)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return -1656056228;
    }

    @Override
    public final String toString() {
        return "Divider";
    }
}
