/*
 * A flag read when needed.
 */
package app.core;

public interface FlagSource {
    Object get();
}
