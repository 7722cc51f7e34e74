/*
 * Stands in for a no-argument Kotlin function type under the name ComposerBar casts its click
 * callbacks to.
 */
package app.core;

import kotlin.jvm.functions.Function0;

public interface Invokable0 extends Function0 {
}
