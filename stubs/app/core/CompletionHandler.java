/*
 * Stands in for Kotlin's one-argument function type under another name (kotlinx.coroutines'
 * CompletionHandler is (Throwable?) -> Unit); its objects are Transforms and Function1s.
 */
package app.core;

import kotlin.jvm.functions.Function1;

public interface CompletionHandler extends Transform, Function1 {
    @Override
    default Object invoke(Object input) {
        return transform(input);
    }
}
