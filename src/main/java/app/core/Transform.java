/*
 * Single-method function type that maps one Object input to an Object result.
 */
package app.core;

import kotlin.Function;

public interface Transform extends Function {
    Object transform(Object input);

    /** The same call under the name Kotlin-style callers use. */
    default Object invoke(Object input) {
        return transform(input);
    }
}
