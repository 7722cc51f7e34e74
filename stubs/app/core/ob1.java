/*
 * Stand-in for Kotlin's one-argument function type under the letter name its callers use; h is
 * invoke.
 */
package app.core;

import kotlin.jvm.functions.Function1;

public interface ob1 extends Function1 {
    Object h(Object argument);

    @Override
    default Object invoke(Object argument) {
        return h(argument);
    }
}
