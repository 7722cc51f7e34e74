/*
 * Stand-in for OkHttp's Address as the route selector reads it: the URL, an explicit proxy (or
 * null) and the proxy selector that decides otherwise.
 */
package app.core;

import java.net.Proxy;
import java.net.ProxySelector;

public final class ConnectAddress {
    public final UrlInfo url;
    public final Proxy proxy;
    public final ProxySelector proxySelector;

    public ConnectAddress(UrlInfo url, Proxy proxy, ProxySelector proxySelector) {
        this.url = url;
        this.proxy = proxy;
        this.proxySelector = proxySelector;
    }
}
