/*
 * A toolbar action that has been asked for and not yet run; it can be cancelled.
 */
package app.core;

public interface PendingAction {
    void cancel();
}
