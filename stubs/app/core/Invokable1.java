/*
 * Stands in for Kotlin's one-argument function type ((P) -> R, kotlin.jvm.functions.Function1)
 * under the name the composer bar casts its callbacks to.
 */
package app.core;

import kotlin.jvm.functions.Function1;

public interface Invokable1 extends Function1 {
}
