/*
 * Stand-in for Play services' connection progress callbacks: the outcome of binding to the Play
 * services host, reported to the client that asked for it.
 */
package app.core;

public interface ServiceBindingCallbacks {
    void onReportServiceBinding(ConnectionStatus result);
}
