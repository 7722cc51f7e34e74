/*
 * Stands in for the bundled scheduling policy that a startup session falls back on, as its
 * provider supplies it.
 */
package app.core;

public interface FallbackPolicy {
}
