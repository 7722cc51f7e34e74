/*
 * Stand-in for Kotlin's two-argument function type under the name some composable lambdas use; as
 * content they take the composer and the changed flags.
 */
package app.core;

import kotlin.jvm.functions.Function2;

public interface BinaryCallback extends Function2<Object, Object, Object> {
}
