/*
 * A value kept in a composition under a key that the composition tools look for: the composer
 * holds each remembered observer in one.
 */
package app.core;

public class KeyedHolder {
    public final Object key;

    public KeyedHolder(Object key) {
        this.key = key;
    }
}
