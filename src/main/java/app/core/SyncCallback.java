/*
 * The drawer menu's host choice (ChatStreamParser's menu, kind 3): a host, or one of its
 * workspaces, becomes the shell's target, the app goes home and the drawer callback runs.
 */
package app.core;

public final class SyncCallback implements Handler2 {
    public final int kind;
    public final SyncManager app;
    public final Transform navigate;
    public final Supplier2 drawer;

    public SyncCallback(int kind, SyncManager app, Transform navigate, Supplier2 drawer) {
        this.kind = kind;
        this.app = app;
        this.navigate = navigate;
        this.drawer = drawer;
    }

    @Override
    public Object invoke(Object host, Object workspace) {
        DeviceInfo device = (DeviceInfo) host;
        app.devSession.selectTarget(new SameAccountHost(device.id, workspace == null ? null : ((Entry) workspace).id));
        navigate.transform(new Navigation("home", null, null));
        drawer.invoke();
        return UnitValue.INSTANCE;
    }
}
