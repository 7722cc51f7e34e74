/*
 * Supplies a CoroutineContext through getOwner to whoever needs one.
 */
package app.core;

import kotlin.coroutines.CoroutineContext;

public interface ViewModelOwner {
    CoroutineContext getOwner();
}
