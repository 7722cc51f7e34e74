/*
 * Stands in for Play services' OnCompleteListener as bundled into app.core, which the code
 * implements under two method names; the name is also used as a plain marker type.
 */
package app.core;

public interface Callback {
    default void onResult(TaskResult task) {
        dispose(task);
    }

    default void dispose(TaskResult task) {
    }
}
