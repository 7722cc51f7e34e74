/*
 * Stand-in for the transport library's network connection info base, the type that
 * NetworkConnectionInfo extends and compares against.
 */
package app.core;

public abstract class ConnectionInfoBase {
}
