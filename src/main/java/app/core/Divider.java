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
