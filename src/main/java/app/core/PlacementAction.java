/*
 * The placement block of a layout with one child (ConstraintsModifier.measure): places the child
 * at the layout's origin, mirrored in right-to-left layouts.
 */
package app.core;

public final class PlacementAction implements Transform {
    public final Placeable placeable;
    public final int variant;

    public PlacementAction(Placeable placeable, int variant) {
        this.placeable = placeable;
        this.variant = variant;
    }

    @Override
    public Object transform(Object scope) {
        Layout2.placeRelative((Layout2) scope, placeable, 0, 0);
        return UnitValue.INSTANCE;
    }
}
