/*
 * Pairs a volatile current value with a copy-on-write set of listeners.
 */
package app.core;

import java.util.concurrent.CopyOnWriteArraySet;

public final class ValueObservers {
    public volatile CurrentValue current;
    public final CopyOnWriteArraySet listeners;

    public ValueObservers() {
        this.listeners = new CopyOnWriteArraySet();
    }
}
