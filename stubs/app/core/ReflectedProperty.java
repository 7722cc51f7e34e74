/*
 * Stand-in for Kotlin's KCallable as a callable reference's reflected form.
 */
package app.core;

public interface ReflectedProperty {
}
