/*
 * Stands in for Kotlin's CoroutineContext.Element under its letter name: an element that gives
 * its members by letter (vl0) has its Kotlin members hand on to them.
 */
package app.core;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;

public interface tl0 extends vl0, CoroutineContext.Element {
    @Override
    default CoroutineContext.Element get(CoroutineContext.Key key) {
        return k(ul0.of(key));
    }

    @Override
    default CoroutineContext minusKey(CoroutineContext.Key key) {
        return ContextViews.unwrap(i(ul0.of(key)));
    }

    @Override
    default CoroutineContext plus(CoroutineContext context) {
        return ContextViews.unwrap(G(ContextViews.view(context)));
    }

    @Override
    default Object fold(Object initial, Function2 operation) {
        return I(initial, operation::invoke);
    }
}
