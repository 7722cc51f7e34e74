/*
 * Stand-in for Compose material's drawer velocity threshold (kind 3): 400 dp per second in pixels
 * of the density that the drawer composable stored in DrawerState.offsetState.
 */
package app.core;

public final class LazyInit implements Supplier2 {
    public final int kind;
    public final Object owner;

    public LazyInit(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public Object invoke() {
        Density density = (Density) ((DrawerState) owner).offsetState.getValue();
        if (density == null) {
            throw new IllegalArgumentException("The density on DrawerState (" + owner + ") was not set. Did you use DrawerState with the ModalNavigationDrawer or DismissibleNavigationDrawer composables?");
        }
        return density.toPx(400f);
    }
}
