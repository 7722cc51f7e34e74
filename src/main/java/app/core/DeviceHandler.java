/*
 * The desktop screen's two actions for the desktop in the current route: kind 0 starts a new task
 * in one of its projects (a project header hands its workspace), kind 1 opens one of its
 * conversations (a task row hands its task).
 */
package app.core;

public final class DeviceHandler implements ob1 {
    private final ob1 navigate;
    private final RouteParts route;
    private final int kind;

    public DeviceHandler(ob1 navigate, RouteParts route, int kind) {
        this.navigate = navigate;
        this.route = route;
        this.kind = kind;
    }

    @Override
    public Object h(Object picked) {
        String id = picked instanceof Entry ? ((Entry) picked).id : picked instanceof RemoteTask ? ((RemoteTask) picked).id : (String) picked;
        return navigate.invoke(new Navigation(kind == 0 ? "newtask" : "conversation", route.id, id == null ? "" : id));
    }
}
