/*
 * What a web tool's timed GET (TimedHttpFetch) hands back: the status, the Content-Type (empty
 * when the server sent none) and the body bytes, cut off at 256 KiB.
 */
package app.core;

public final class WebResponse {
    public final int status;
    public final String contentType;
    public final byte[] body;

    public WebResponse(int status, String contentType, byte[] body) {
        this.status = status;
        this.contentType = contentType;
        this.body = body;
    }
}
