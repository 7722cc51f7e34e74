/*
 * Stand-in for Compose UI's placement block of a layout node that measured several children:
 * places each at the origin, in measure order (kinds 2 and 3).
 */
package app.core;

import java.util.List;

public final class PlaceablesLambda implements Transform {
    public final int kind;
    public final List placeables;

    public PlaceablesLambda(int kind, List placeables) {
        this.kind = kind;
        this.placeables = placeables;
    }

    @Override
    public Object transform(Object scope) {
        for (int i = 0; i < placeables.size(); i++) {
            Layout2.place((Layout2) scope, (Placeable) placeables.get(i), 0, 0);
        }
        return UnitValue.INSTANCE;
    }
}
