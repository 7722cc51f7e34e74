/*
 * Keeps listeners in a map per event class; here that class is always AppHelpers2.class, and each
 * listener is paired with InlineExecutor.INSTANCE. Both methods synchronize on the registry.
 * register creates the inner map on first use, and registering the same listener again overwrites
 * its entry. unregister drops the inner map once it is empty, so the key is present only while at
 * least one listener remains.
 */
package app.core;

import java.util.ArrayDeque;
import java.util.HashMap;
import java.util.concurrent.ConcurrentHashMap;

public final class ListenerRegistry implements EventSubscriber, EventPublisher {
    public final HashMap listeners = new HashMap();
    public ArrayDeque pending;

    public ListenerRegistry() {
        InlineExecutor instance = InlineExecutor.INSTANCE;
        this.pending = new ArrayDeque();
    }

    public final synchronized void register(Listener2 listener) {
        InlineExecutor instance = InlineExecutor.INSTANCE;
        if (!this.listeners.containsKey(AppHelpers2.class)) {
            this.listeners.put(AppHelpers2.class, new ConcurrentHashMap());
        }
        ((ConcurrentHashMap) this.listeners.get(AppHelpers2.class)).put(listener, instance);
    }

    public final synchronized void unregister(Listener2 listener) {
        if (this.listeners.containsKey(AppHelpers2.class)) {
            ConcurrentHashMap map = (ConcurrentHashMap)this.listeners.get(AppHelpers2.class);
            map.remove(listener);
            if (map.isEmpty()) {
                this.listeners.remove(AppHelpers2.class);
            }
        }
    }
}
