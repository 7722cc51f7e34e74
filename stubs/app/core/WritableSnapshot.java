/*
 * Stand-in for the Compose runtime's MutableSnapshot, under another name; see MutableSnapshot.
 */
package app.core;

public abstract class WritableSnapshot extends MutableSnapshot {
    protected WritableSnapshot(long id, Transform readObserver, Transform writeObserver) {
        super(id, readObserver, writeObserver);
    }
}
