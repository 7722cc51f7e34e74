/*
 * A callback that takes one value.
 */
package app.core;

public interface Sink {
    void accept(Object value);
}
