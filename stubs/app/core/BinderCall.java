/*
 * Stands in for Play services' RemoteCall: one call made on a connected service client, which
 * completes the given result sink.
 */
package app.core;

public interface BinderCall {
    void accept(Object client, Object completion);
}
