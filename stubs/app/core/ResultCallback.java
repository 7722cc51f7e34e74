/*
 * Stands in for a renamed library callback that is told an int result code on the main thread.
 */
package app.core;

public interface ResultCallback {
    void onResult(int result);
}
