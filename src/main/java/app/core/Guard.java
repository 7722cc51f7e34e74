/*
 * Checks that the caller holds the lock of the store it guards.
 */
package app.core;

public final class Guard {
    public final Object lock;

    public Guard(Object lock) {
        this.lock = lock;
    }

    public final void check() {
        if (!Thread.holdsLock(lock)) {
            throw new IllegalStateException("Store lock not held");
        }
    }
}
