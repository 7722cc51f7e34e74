/*
 * Stand-in for Play services' ConnectionResult: the status of a connection attempt, 0 for success.
 */
package app.core;

public final class ConnectionStatus {
    public final int statusCode;

    public ConnectionStatus(int statusCode) {
        this.statusCode = statusCode;
    }

    @Override
    public String toString() {
        return "ConnectionStatus{statusCode=" + statusCode + "}";
    }
}
