/*
 * Opens one conversation, picked as the host (desktop or instance) it runs on and its task, from
 * the collaboration hub (kind 0), search (1) or home (2).
 */
package app.core;

public final class SelectionHandler implements sb1 {
    private final int kind;
    private final ob1 navigate;

    public SelectionHandler(int kind, ob1 navigate) {
        this.kind = kind;
        this.navigate = navigate;
    }

    @Override
    public Object e(Object host, Object task) {
        return navigate.invoke(new Navigation("conversation", ((DeviceInfo) host).id, ((RemoteTask) task).id));
    }
}
