/*
 * The desktop screen's two actions for the desktop in the current route: kind 0 opens one of its
 * conversations, kind 1 starts a new task in one of its projects.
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
    public Object h(Object id) {
        return navigate.invoke(new Navigation(kind == 0 ? "conversation" : "newtask", route.id, id == null ? "" : (String) id));
    }
}
