/*
 * Holds one `ef` instance that is created with the holder.
 */
package app.core;

public final class StateHolder {
    public final ef values = new ef();
}
