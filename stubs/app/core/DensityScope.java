/*
 * Stand-in for a Compose coroutine context element that carries one float scale (getDensity), as
 * DensityHolder implements it: one element under KEY. Its context operations go by letters (I fold,
 * i get, G plus, k minusKey); the Kotlin names hand on to them.
 */
package app.core;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;

public interface DensityScope extends CoroutineContext.Element {
    CoroutineContext.Key KEY = new CoroutineContext.Key() {
    };

    float getDensity();

    Object I(Object initial, sb1 operation);

    CoroutineContext i(CoroutineContext.Key key);

    CoroutineContext G(CoroutineContext context);

    CoroutineContext k(CoroutineContext.Key key);

    @Override
    default CoroutineContext.Key getKey() {
        return KEY;
    }

    @Override
    @SuppressWarnings("unchecked")
    default <E extends CoroutineContext.Element> E get(CoroutineContext.Key<E> key) {
        return (E) i(key);
    }

    @Override
    @SuppressWarnings("unchecked")
    default <R> R fold(R initial, Function2<? super R, ? super CoroutineContext.Element, ? extends R> operation) {
        return (R) I(initial, (acc, element) -> ((Function2) operation).invoke(acc, element));
    }

    @Override
    default CoroutineContext plus(CoroutineContext context) {
        return G(context);
    }

    @Override
    default CoroutineContext minusKey(CoroutineContext.Key key) {
        return k(key);
    }
}
