/*
 * Stands in for the Compose runtime's SnapshotStateObserver as its notification pass (RequestHook
 * 11) uses it: the lock and re-entry flag of the pass, the scope maps it walks, and whether
 * changes came in during the pass.
 */
package app.core;

public final class SnapshotWriter {
    public final Object lock = new Object();
    public boolean notifying;
    public final ObjectVector observers = new ObjectVector(0, new Object[16]);
    // Set when a change comes in for one of the scope maps.
    public boolean pending;

    // Whether changes came in since the last call; the mark is cleared.
    public final boolean hasPending() {
        synchronized (lock) {
            boolean had = pending;
            pending = false;
            return had;
        }
    }
}
