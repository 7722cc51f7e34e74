/*
 * Three untyped slots whose meaning depends on the constructor and method used. dispose treats
 * them as a pending table, a key and a scheduled future. isValid treats them as a holder, a parent
 * registry and a captured typeface. get treats them as three providers. The no-argument form holds
 * three weak maps.
 */
package app.core;

import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.Future;
import java.util.concurrent.ScheduledFuture;

public final class SessionRegistry implements Supplier, Callback {
    public final Object first;
    public final Object second;
    public final Object third;

    @Override
    public void dispose(TaskResult task) {
        String key = (String) this.second;
        Future future = (ScheduledFuture) this.third;
        Map pending = (Map) this.first;
        // The pending table is locked while the key is removed. cancel(false) then stops the
        // future from running if it has not started, without interrupting a run already in
        // progress.
        synchronized (pending) {
            pending.remove(key);
        }
        future.cancel(false);
    }

    /**
     * Walks the parent chain. The result is true as soon as one holder's current value differs
     * from the typeface captured at construction, and false if the chain ends with every value
     * unchanged.
     */
    public boolean isValid() {
        if (((ValueState) this.first).getValue() != this.third) {
            return true;
        }
        SessionRegistry sessionRegistry = (SessionRegistry) this.second;
        return sessionRegistry != null && sessionRegistry.isValid();
    }

    public SessionRegistry(TypefaceHolder typefaceHolder, SessionRegistry sessionRegistry) {
        this.first = typefaceHolder;
        this.second = sessionRegistry;
        // Captures the typeface at construction time so isValid can later detect that it changed.
        this.third = typefaceHolder.typeface;
    }

    public SessionRegistry(Object obj, Object obj2, Object obj3) {
        this.first = obj;
        this.second = obj2;
        this.third = obj3;
    }

    @Override
    public Object get() {
        // Every call builds a new SessionService. It gets a fresh token service and a fresh RPC
        // object, plus whatever the three stored providers return at that moment.
        return new SessionService(new SessionTokenService(10), new SnapshotRpc(8), ((Supplier) this.first).get(), ((Supplier) this.second).get(), (StateHolder2) ((StateHolder2) this.third).get());
    }

    public SessionRegistry() {
        // Weak maps let their keys be collected once nothing else refers to them.
        this.first = new WeakHashMap<>();
        this.second = new WeakHashMap<>();
        this.third = new WeakHashMap<>();
    }
}
