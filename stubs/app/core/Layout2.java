/*
 * Stand-in for Compose UI's Placeable.PlacementScope: the scope a placement block places children
 * in. placeRelative mirrors x in right-to-left layouts.
 */
package app.core;

public abstract class Layout2 {
    public boolean placing;

    public abstract int getParentWidth();

    public abstract LayoutDirection getParentLayoutDirection();

    public static void place(Layout2 scope, Placeable placeable, int x, int y) {
        placeable.placeAt(IntPacking.pack(x, y), 0f, null);
    }

    public static void place(Layout2 scope, pm2 placeable, int x, int y) {
        place(scope, (Placeable) placeable, x, y);
    }

    public static void placeRelative(Layout2 scope, pm2 placeable, int x, int y) {
        placeRelative(scope, (Placeable) placeable, x, y);
    }

    public static void place(Layout2 scope, Placeable placeable, long position) {
        placeable.placeAt(position, 0f, null);
    }

    public static void placeAt(Layout2 scope, Placeable placeable, long position) {
        placeable.placeAt(position, 0f, null);
    }

    public static void placeRelative(Layout2 scope, Placeable placeable, int x, int y) {
        if (scope != null && scope.getParentLayoutDirection() == LayoutDirection.Rtl) {
            x = scope.getParentWidth() - placeable.width - x;
        }
        placeable.placeAt(IntPacking.pack(x, y), 0f, null);
    }

    public static void placeChildren(Layout2 scope, Placeable placeable, int x, int y) {
        placeRelative(scope, placeable, x, y);
    }

    /** placeRelative of the vertical text field's scrolled child. */
    public static void placeAt(Layout2 scope, Placeable placeable, int x, int y) {
        placeRelative(scope, placeable, x, y);
    }
}
