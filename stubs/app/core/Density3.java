/*
 * Stand-in for Compose UI's Alignment under the name whose callers place with convert (the packed
 * offset of a packed size inside a packed space); see Alignment.
 */
package app.core;

public interface Density3 extends Alignment {
    default long convert(long size, long space, LayoutDir layoutDirection) {
        return align(size, space, (LayoutDirection) layoutDirection);
    }
}
