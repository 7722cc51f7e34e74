/*
 * Empty coroutine context that acts as the neutral element. plus returns the other context
 * unchanged, fold returns the initial value, get finds nothing, and minusKey returns this same
 * instance. The getClass calls make a null argument throw.
 */
package app.core;

import kotlin.jvm.functions.Function2;
import java.io.Serializable;
import kotlin.coroutines.CoroutineContext;

public final class EmptyCoroutineContext implements CoroutineContext, Serializable {
    public static final EmptyCoroutineContext INSTANCE = new EmptyCoroutineContext();

    @Override
    public final CoroutineContext plus(CoroutineContext lowerContext) {
        lowerContext.getClass();
        return lowerContext;
    }

    @Override
    public final Object fold(Object r, Function2 function2) {
        return r;
    }

    @Override
    public final CoroutineContext.Element get(CoroutineContext.Key contextKey2) {
        contextKey2.getClass();
        return null;
    }

    @Override
    public final CoroutineContext minusKey(CoroutineContext.Key contextKey2) {
        contextKey2.getClass();
        return this;
    }

    @Override
    public final int hashCode() {
        return 0;
    }

    @Override
    public final String toString() {
        return "EmptyCoroutineContext";
    }
}
