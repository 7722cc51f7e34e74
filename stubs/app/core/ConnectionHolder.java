/*
 * Stands in for Play services' client connection callback holder (DispatchTask 6): the callback
 * a connection result is delivered to.
 */
package app.core;

public final class ConnectionHolder {
    public final Callback callback;

    public ConnectionHolder(Callback callback) {
        this.callback = callback;
    }

    public interface Callback {
        void deliver(ConnectionStatus result);
    }
}
