/*
 * Resolves a host name to its addresses, as the HTTP client asks before it connects.
 */
package app.core;

import java.net.UnknownHostException;
import java.util.List;

public interface Dns {
    List resolveHost(String host) throws UnknownHostException;
}
