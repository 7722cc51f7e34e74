/*
 * Stand-in for Play services' OnFailureListener: told the exception of a task that failed.
 */
package app.core;

public interface FailureListener {
    void onFailure(Exception e);
}
