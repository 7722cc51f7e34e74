/*
 * Stands in for a two-argument Kotlin function type under the name ComposerBar implements (a
 * composable body taking the composer and the changed flags).
 */
package app.core;

import kotlin.jvm.functions.Function2;

public interface Invokable2 extends Function2 {
}
