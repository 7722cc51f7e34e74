/*
 * Stand-in for OkHttp's HttpUrl as the route selector reads it; hands on to okhttp3.HttpUrl.
 */
package app.core;

import java.net.URI;
import okhttp3.HttpUrl;

public final class UrlInfo {
    public final HttpUrl url;

    public UrlInfo(HttpUrl url) {
        this.url = url;
    }

    public URI toUri() {
        return url.uri();
    }
}
