/*
 * Proxy selector that sends every non-null URI directly with no proxy, rejects a null URI through
 * Require.illegalArgument, and ignores reported connection failures.
 */
package app.core;

import java.io.IOException;
import java.net.Proxy;
import java.net.ProxySelector;
import java.net.SocketAddress;
import java.net.URI;
import java.util.List;

public final class NoProxySelector extends ProxySelector {
    /**
     * Shared instance; the class holds no state.
     */
    public static final NoProxySelector INSTANCE = new NoProxySelector();

    @Override
    public final void connectFailed(URI uri, SocketAddress socketAddress, IOException iOException) {
    }

    @Override
    public final List select(URI uri) {
        if (uri != null) {
            return Equality.listOf(Proxy.NO_PROXY);
        }
        Require.illegalArgument("uri must not be null");
        return null;
    }
}
