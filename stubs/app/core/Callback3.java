/*
 * Stands in for Play services' OnCompleteListener: told once the task it waits on has finished.
 */
package app.core;

public interface Callback3 {
    void onResult(TaskResult task);
}
