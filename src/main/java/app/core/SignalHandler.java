/*
 * Receives the value of a Signal.
 */
package app.core;

public interface SignalHandler {
    void onSignal(int value);
}
