/*
 * Computes a value on the first getValue and caches it, publishing the result with an atomic
 * compare-and-set rather than a lock; toString reports the value without forcing it.
 */
package app.core;

import kotlin.Lazy;
import java.io.Serializable;
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

public final class SynchronizedLazy implements Lazy, Serializable {
    public static final AtomicReferenceFieldUpdater VALUE_UPDATER = AtomicReferenceFieldUpdater.newUpdater(SynchronizedLazy.class, Object.class, "K");
    public volatile Supplier2 initializer;
    // Looked up by name through VALUE_UPDATER
    public volatile Object K;

    @Override
    public final Object getValue() {
        Object current = this.K;
        Alignment uninitialized = Alignment.UNINITIALIZED;
        if (current != uninitialized) {
            return current;
        }
        Supplier2 supplier = this.initializer;
        if (supplier != null) {
            // Concurrent first callers may each run the supplier, but only the first successful
            // swap is kept, and the other callers return that stored value.
            Object computed = supplier.get();
            AtomicReferenceFieldUpdater updater = VALUE_UPDATER;
            do {
                if (updater.compareAndSet(this, uninitialized, computed)) {
                    // Dropping the initializer after success lets a later caller that reads null
                    // go straight to the stored value.
                    this.initializer = null;
                    return computed;
                }
            } while (updater.get(this) == uninitialized);
        }
        return this.K;
    }

    @Override
    public final boolean isInitialized() {
        return this.K != Alignment.UNINITIALIZED;
    }

    @Override
    public final String toString() {
        // Never triggers initialization: before a value exists it returns the fixed message.
        return this.K != Alignment.UNINITIALIZED ? String.valueOf(getValue()) : "Lazy value not initialized yet.";
    }
}
