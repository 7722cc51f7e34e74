/*
 * A drawer menu entry of ChatStreamParser's menu (kind 1) that takes one value, built over the
 * app, the reset navigation, the drawer callback and the chat session state. The menu's rows do
 * not show the entry, so what it does beyond running the drawer callback is not known.
 */
package app.core;

public final class SyncStateTransform implements Transform {
    public final SyncManager app;
    public final Transform navigate;
    public final Supplier2 drawer;
    public final ValueState state;
    public final int kind;

    public SyncStateTransform(SyncManager app, Transform navigate, Supplier2 drawer, ValueState state, int kind) {
        this.app = app;
        this.navigate = navigate;
        this.drawer = drawer;
        this.state = state;
        this.kind = kind;
    }

    @Override
    public Object transform(Object value) {
        drawer.invoke();
        return UnitValue.INSTANCE;
    }
}
