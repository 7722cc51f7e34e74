/*
 * Stand-in for OkHttp's pooled connection: its socket, the calls carried on it, and whether it
 * still takes new calls.
 */
package app.core;

import java.net.Socket;
import java.util.ArrayList;
import java.util.List;

public final class PooledConnection {
    public final Socket socket;
    public final List<Object> activeCalls = new ArrayList<>();
    public boolean noNewCalls;

    public PooledConnection(Socket socket) {
        this.socket = socket;
    }
}
