/*
 * Stands in for the WebView support library's WebMessageCompat as bundled into app.core: a message
 * from a page, holding text or an array buffer.
 */
package app.core;

public final class WebMessageData {
    private final String text;
    private final byte[] buffer;

    // The int argument marks the defaulted arguments (the ports, which are not kept here).
    public WebMessageData(String text, int defaults) {
        this.text = text;
        this.buffer = null;
    }

    public WebMessageData(byte[] buffer) {
        this.text = null;
        this.buffer = buffer;
    }

    // The text of a text message; an array-buffer message has none.
    public String text() {
        return text;
    }
}
