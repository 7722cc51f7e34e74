/*
 * Stands in for Kotlin's CoroutineContext.Key under its letter name; of takes on a served key.
 */
package app.core;

import kotlin.coroutines.CoroutineContext;

public interface ul0 extends CoroutineContext.Key {
    static ul0 of(CoroutineContext.Key key) {
        return key instanceof ul0 ? (ul0) key : ContextViews.key(key);
    }
}
