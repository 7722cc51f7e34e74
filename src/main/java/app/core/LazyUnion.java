/*
 * The first get call drains every provider in pending into a concurrent set and then drops
 * pending. Later calls return an unmodifiable view of that same set.
 */
package app.core;

import java.util.Collections;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Collects the values of the pending providers into a concurrent set on first
 * access and then serves an unmodifiable view of it.
 */
public final class LazyUnion implements ValueProvider {
    public volatile Set pending;
    public volatile Set resolved;

    @Override
    public final Object get() {
        // Because resolved is volatile, calls after the first skip the lock.
        if (this.resolved == null) {
            synchronized (this) {
                if (this.resolved == null) {
                    Set set = Collections.newSetFromMap(new ConcurrentHashMap<>());
                    synchronized (this) {
                        // pending must be set before the first get; it is walked once and then set
                        // to null.
                        for (ValueProvider provider : (Set<ValueProvider>) this.pending) {
                            set.add(provider.get());
                        }
                        this.resolved = set;
                        this.pending = null;
                    }
                }
            }
        }
        return Collections.unmodifiableSet(this.resolved);
    }
}
