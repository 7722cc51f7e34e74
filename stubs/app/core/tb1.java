/*
 * Stands in for Kotlin's three-argument function type under its bundled name: d is invoke.
 */
package app.core;

import kotlin.jvm.functions.Function3;

public interface tb1 extends Function3 {
    Object d(Object a, Object b, Object c);

    @Override
    default Object invoke(Object a, Object b, Object c) {
        return d(a, b, c);
    }
}
