/*
 * Single-method function type that maps one Object input to an Object result.
 */
package app.core;

import kotlin.Function;
import kotlin.jvm.functions.Function1;

// It is Kotlin's (Any?) -> Any? too, as the Kotlin code that runs one (SyncTaskRunner's plan) casts it.
public interface Transform extends Function, Function1 {
    Object transform(Object input);

    /** The same call under the name Kotlin-style callers use. */
    @Override
    default Object invoke(Object input) {
        return transform(input);
    }
}
