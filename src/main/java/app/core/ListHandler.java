/*
 * Opens a list screen over the sync manager's data: the groups list from search (kind 1) or the
 * cloud compute pods from home (kind 2).
 */
package app.core;

public final class ListHandler implements db1 {
    private final SyncManager syncManager;
    private final ob1 navigate;
    private final int kind;

    public ListHandler(SyncManager syncManager, ob1 navigate, int kind) {
        this.syncManager = syncManager;
        this.navigate = navigate;
        this.kind = kind;
    }

    @Override
    public Object a() {
        return navigate.invoke(new Route(kind == 1 ? "groups" : "cloud-compute", 6, null));
    }
}
