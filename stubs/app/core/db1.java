/*
 * Stand-in for Kotlin's no-argument function type under the letter name its callers use; a is
 * invoke.
 */
package app.core;

import kotlin.jvm.functions.Function0;

public interface db1 extends Function0 {
    Object a();

    @Override
    default Object invoke() {
        return a();
    }
}
