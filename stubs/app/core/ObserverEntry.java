/*
 * Stands in for Firebase's background-state listener that an app registers for itself: the app
 * (owner) whose heartbeat is recorded when the process comes to the foreground (AppStateNotifier).
 */
package app.core;

public final class ObserverEntry {
    public final ProcessState owner;

    public ObserverEntry(ProcessState owner) {
        this.owner = owner;
    }
}
