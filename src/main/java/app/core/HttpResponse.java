/*
 * What the app's HTTP client returns: the status code (also read as status and code), the headers
 * by name (Set-Cookie joined into one value, other headers their last value) and the body bytes.
 */
package app.core;

import java.util.Map;

public final class HttpResponse {
    public final int statusCode;
    public final int status;
    public final int code;
    public final Map headers;
    public final byte[] body;

    public HttpResponse(int statusCode, Map headers, byte[] body) {
        this.statusCode = statusCode;
        this.status = statusCode;
        this.code = statusCode;
        this.headers = headers;
        this.body = body;
    }
}
