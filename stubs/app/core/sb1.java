/*
 * Stand-in for Kotlin's two-argument function type under the letter name its callers use; e is
 * invoke. Composable lambdas of this type take the composer and the changed flags.
 */
package app.core;

import kotlin.jvm.functions.Function2;

public interface sb1 extends Function2<Object, Object, Object> {
    Object e(Object first, Object second);

    @Override
    default Object invoke(Object first, Object second) {
        return e(first, second);
    }
}
