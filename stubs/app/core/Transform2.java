/*
 * Stands in for Kotlin's function type (P1, P2) -> R (kotlin.jvm.functions.Function2) under the
 * name some callers use: TwoArgFunction under another name.
 */
package app.core;

public interface Transform2 extends TwoArgFunction {
}
