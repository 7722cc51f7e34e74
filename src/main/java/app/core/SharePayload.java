/*
 * Text shared into the app from another app, with its optional title.
 */
package app.core;

public final class SharePayload {
    public final String title;
    public final String text;

    public SharePayload(String title, String text) {
        this.title = title;
        this.text = text;
    }
}
