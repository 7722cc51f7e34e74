/*
 * Stand-in for Compose UI's placement block of a layout node that measured one child: places the
 * child at the origin (kind 3).
 */
package app.core;

public final class PlacementLambda implements Transform {
    public final Placeable placeable;
    public final int kind;

    public PlacementLambda(Placeable placeable, int kind) {
        this.placeable = placeable;
        this.kind = kind;
    }

    @Override
    public Object transform(Object scope) {
        Layout2.place((Layout2) scope, placeable, 0, 0);
        return UnitValue.INSTANCE;
    }
}
