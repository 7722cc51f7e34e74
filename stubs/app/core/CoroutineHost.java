/*
 * Stands in for Kotlin's function type (P1, P2) -> R (kotlin.jvm.functions.Function2) under the
 * name its callers use.
 */
package app.core;

import kotlin.jvm.functions.Function2;

public interface CoroutineHost extends Function2<Object, Object, Object> {
}
