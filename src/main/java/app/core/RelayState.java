/*
 * Pairs a pending count, starting at zero, and a message queue with one fixed ScreenCallback.
 */
package app.core;

public final class RelayState {
    public int pendingCount = 0;
    public final MessageQueue pendingQueue = new MessageQueue();
    public final ScreenCallback client;

    public RelayState(ScreenCallback client) {
        this.client = client;
    }
}
