/*
 * A collector that waits on a pending subscription, and cancels it when it completes.
 */
package app.core;

public final class PendingCollector {
    public final Subscriptions pending = new Subscriptions();

    /** The subscriptions a collector holds. */
    public static final class Subscriptions {
        public final java.util.ArrayList items = new java.util.ArrayList();

        public final void unsubscribe(Object subscription) {
            items.remove(subscription);
        }
    }
}
