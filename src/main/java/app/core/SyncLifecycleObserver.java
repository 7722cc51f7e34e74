/*
 * Tells the sync manager whether the app is in the foreground: connected from start to stop.
 */
package app.core;

public final class SyncLifecycleObserver implements RequestHandler {
    public final int kind;
    public final SyncManager syncManager;

    public SyncLifecycleObserver(int kind, SyncManager syncManager) {
        this.kind = kind;
        this.syncManager = syncManager;
    }

    @Override
    public final void handle(LifecycleOwner source, LifecycleEvent event) {
        if (event == LifecycleEvent.ON_START) {
            syncManager.setConnected(true);
        } else if (event == LifecycleEvent.ON_STOP) {
            syncManager.setConnected(false);
        }
    }
}
