/*
 * An unconnected socket from a FilteringSocketFactory: it connects only to addresses that the
 * factory counts as local or private, and throws BlockedAddressException for any other.
 */
package app.core;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.SocketAddress;

public final class FilteringSocket extends Socket {
    public final FilteringSocketFactory factory;

    public FilteringSocket(FilteringSocketFactory factory) {
        this.factory = factory;
    }

    @Override
    public void connect(SocketAddress endpoint, int timeout) throws IOException {
        if (!(endpoint instanceof InetSocketAddress)) {
            throw new BlockedAddressException();
        }
        InetSocketAddress address = (InetSocketAddress) endpoint;
        if (address.isUnresolved() || !this.factory.isPrivateOrLocal(address.getAddress())) {
            throw new BlockedAddressException();
        }
        super.connect(endpoint, timeout);
    }
}
