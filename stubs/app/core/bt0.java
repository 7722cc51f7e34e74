/*
 * Stand-in for Compose UI's Density under its shrunk name, as the first commit's arrangement and
 * insets contracts take it.
 */
package app.core;

public interface bt0 extends Density {
    /** A packed DpSize to a packed Size in pixels. */
    default long toPxSize(long dpSize) {
        return convertPacked(dpSize);
    }

    /** The density by letter. */
    default float d() {
        return getDensity();
    }
}
