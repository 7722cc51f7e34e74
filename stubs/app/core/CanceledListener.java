/*
 * Stand-in for Play services' OnCanceledListener: told that a task was cancelled.
 */
package app.core;

public interface CanceledListener {
    void onCanceled();
}
