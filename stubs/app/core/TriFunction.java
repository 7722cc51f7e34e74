/*
 * Stands in for Kotlin's three-argument function type under the name some composable lambdas
 * (scope, composer, changed) implement; it is the composable content type ContentFunction.
 */
package app.core;

public interface TriFunction extends ContentFunction {
}
