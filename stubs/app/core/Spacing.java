/*
 * Stands in for the material theme's shapes: the corner shapes of extra-small to extra-large
 * components. The app gives the four from small up; bit 0 of defaults says extra-small keeps the
 * material default of 4.
 */
package app.core;

public final class Spacing {
    public final CornerShape extraSmall;
    public final CornerShape small;
    public final CornerShape medium;
    public final CornerShape large;
    public final CornerShape extraLarge;

    public Spacing(CornerShape small, CornerShape medium, CornerShape large, CornerShape extraLarge, int defaults) {
        this.extraSmall = CornerShapes.rounded(4.0f);
        this.small = small;
        this.medium = medium;
        this.large = large;
        this.extraLarge = extraLarge;
    }
}
