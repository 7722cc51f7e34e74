/*
 * Thrown where a connection would reach an address outside the local and private ranges that the
 * filtering socket factory allows.
 */
package app.core;

import java.net.UnknownHostException;

public final class BlockedAddressException extends UnknownHostException {
    public BlockedAddressException() {
        super("Address is not local or private");
    }
}
