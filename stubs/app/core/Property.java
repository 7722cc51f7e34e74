/*
 * Stands in for Kotlin's KProperty as the bundled build renamed it: the reflected form of a
 * property reference.
 */
package app.core;

public interface Property extends ReflectedProperty {
}
