/*
 * A finished HTTP exchange as the node client reads it: the body text (empty when there was none)
 * and the status code.
 */
package app.core;

public final class HttpResult {
    public final String text;
    public final int code;

    public HttpResult(String text, int code) {
        this.text = text;
        this.code = code;
    }
}
