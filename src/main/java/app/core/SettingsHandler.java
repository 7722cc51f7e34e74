/*
 * Opens a fixed screen: from settings the gateway (kind 1) or cloud compute (2), from home search (3)
 * or settings (4).
 */
package app.core;

public final class SettingsHandler implements db1 {
    private final int kind;
    private final ob1 navigate;

    public SettingsHandler(int kind, ob1 navigate) {
        this.kind = kind;
        this.navigate = navigate;
    }

    @Override
    public Object a() {
        String route;
        switch (kind) {
            case 1:
                route = "gateway";
                break;
            case 2:
                route = "cloud-compute";
                break;
            case 3:
                route = "search";
                break;
            default:
                route = "settings";
                break;
        }
        return navigate.invoke(new Route(route, 6, null));
    }
}
