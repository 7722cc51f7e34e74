/*
 * Holds the resource that is open now (or null); CleanupTask kind 7 closes it.
 */
package app.core;

public class ClosableHolder {
    public final MutableState current;

    public ClosableHolder(MutableState current) {
        this.current = current;
    }
}
