/*
 * Opens the screen for one picked item: kind 0 a desktop (the home screen's hosts), kind 1 a group
 * chat and kind 2 a team's activity (the groups screen's two lists).
 */
package app.core;

public final class ItemHandler implements ob1 {
    private final int kind;
    private final ob1 navigate;

    public ItemHandler(int kind, ob1 navigate) {
        this.kind = kind;
        this.navigate = navigate;
    }

    @Override
    public Object h(Object id) {
        String route = kind == 0 ? "device" : kind == 1 ? "group-chat" : "team-activity";
        return navigate.invoke(new Route(route, 4, (String) id));
    }
}
