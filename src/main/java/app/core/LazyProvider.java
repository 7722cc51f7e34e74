/*
 * A value made on first request and kept: getValue makes or returns it, get is the same request
 * under the name that provider callers use.
 */
package app.core;

public interface LazyProvider {
    Object getValue();

    default Object get() {
        return getValue();
    }
}
