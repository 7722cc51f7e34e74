/*
 * Two drawer menu entries of ChatStreamParser's menu (kinds 0 and 1) that take no argument, built
 * over the pushing navigation and the drawer callback. The menu's rows do not show them, so what
 * they do beyond running the drawer callback is not known.
 */
package app.core;

public final class TransformSupplier implements Supplier2 {
    public final Transform navigate;
    public final Supplier2 drawer;
    public final int kind;

    public TransformSupplier(Transform navigate, Supplier2 drawer, int kind) {
        this.navigate = navigate;
        this.drawer = drawer;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        drawer.invoke();
        return UnitValue.INSTANCE;
    }
}
