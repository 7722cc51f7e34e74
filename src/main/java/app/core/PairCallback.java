/*
 * The drawer menu's task choice (ChatStreamParser's menu): opens the host's task conversation,
 * then runs the drawer callback.
 */
package app.core;

public final class PairCallback implements Handler2 {
    public final Supplier2 drawer;
    public final Transform navigate;

    public PairCallback(Supplier2 drawer, Transform navigate) {
        this.drawer = drawer;
        this.navigate = navigate;
    }

    @Override
    public Object invoke(Object host, Object task) {
        navigate.transform(new Navigation("conversation", ((DeviceInfo) host).id, ((RemoteTask) task).id));
        drawer.invoke();
        return UnitValue.INSTANCE;
    }
}
