/*
 * Stands in for Kotlin's function type (P1) -> R (kotlin.jvm.functions.Function1) under the name
 * its callers use.
 */
package app.core;

import kotlin.jvm.functions.Function1;

public interface OneArgFunction extends Function1<Object, Object> {
}
