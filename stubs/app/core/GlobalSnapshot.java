/*
 * Stand-in for the Compose runtime's GlobalSnapshot: the snapshot current where no other is
 * entered. Its read observer (observer) is usually none.
 */
package app.core;

public final class GlobalSnapshot extends WritableSnapshot {
    public Transform observer;

    public GlobalSnapshot() {
        super(1L, null, null);
    }

    @Override
    public Transform readObserver() {
        return observer;
    }

    @Override
    public void dispose() {
    }
}
