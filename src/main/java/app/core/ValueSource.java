/*
 * Something that supplies a value on each get, such as a stored token or a memoized value.
 */
package app.core;

public interface ValueSource {
    Object get();
}
