/*
 * An int signal forwarded to a SignalHandler.
 */
package app.core;

public final class Signal {
    public final int value;

    public Signal(int value) {
        this.value = value;
    }
}
