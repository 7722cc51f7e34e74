/*
 * Text shared into the app from another app, with its optional title (the share's subject), as
 * the assistant's share banner reads it; ShareItem is the stored kind.
 */
package app.core;

public class SharePayload extends PendingShare {
    public final String title;

    public SharePayload(long createdAtMs, String text, String title, String mimeType, String targetSessionId, String id) {
        super(createdAtMs, text, title, mimeType, targetSessionId, id);
        this.title = title;
    }
}
