/*
 * Stand-in for Play services' task Continuation as the messaging RPC uses it: turns a finished
 * request task into its result (SnapshotRpc's parsers).
 */
package app.core;

import java.io.IOException;

public interface RpcParser {
    Object parseResponse(TaskResult response) throws IOException;
}
