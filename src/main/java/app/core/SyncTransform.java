/*
 * A drawer menu entry of ChatStreamParser's menu (kind 2) that takes one value, built over the
 * pushing navigation, the app and the drawer callback. The menu's rows do not show the entry, so
 * what it does beyond running the drawer callback is not known.
 */
package app.core;

public final class SyncTransform implements Transform {
    public final int kind;
    public final Transform navigate;
    public final SyncManager app;
    public final Supplier2 drawer;

    public SyncTransform(int kind, Transform navigate, SyncManager app, Supplier2 drawer) {
        this.kind = kind;
        this.navigate = navigate;
        this.app = app;
        this.drawer = drawer;
    }

    @Override
    public Object transform(Object value) {
        drawer.invoke();
        return UnitValue.INSTANCE;
    }
}
