/*
 * Stand-in for a bundled library's predicate type that SetSource (a set of accepted values)
 * implements.
 */
package app.core;

public interface Predicate {
}
