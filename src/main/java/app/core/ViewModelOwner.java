/*
 * Supplies a CoroutineContext through getOwner to whoever needs one.
 */
package app.core;

public interface ViewModelOwner {
    CoroutineContext getOwner();
}
