/*
 * The closable resource that an effect holds in state and closes when it leaves the composition.
 */
package app.core;

public final class CleanupSource extends ClosableHolder {
    public CleanupSource(MutableState current) {
        super(current);
    }
}
