/*
 * Stand-in for Play services' OnConnectionFailedListener: told when a client could not connect.
 */
package app.core;

public interface ConnectionFailedListener {
    void onConnectionFailed(ConnectionStatus result);
}
