/*
 * Stands in for one of the Compose runtime's SnapshotStateObserver scope maps as a notification
 * pass reads it: the values changed since the last pass, and the handler each is delivered to.
 */
package app.core;

public final class ObservedScopes {
    public final SlotGroup group = new SlotGroup(8);
    public final CompletionHandler handler;

    public ObservedScopes(CompletionHandler handler) {
        this.handler = handler;
    }
}
