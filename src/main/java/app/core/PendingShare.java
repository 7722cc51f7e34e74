/*
 * A share in the outbox as OwnerDataSync hands it over to a new owner; its fields are read in the
 * order Holder2.addShare takes them: the creation time, the text, the title (subject), the MIME
 * type, the target session id (streamUri) and the share's id (sharedAt). ShareItem is the one kind.
 */
package app.core;

public class PendingShare {
    public final long shareId;
    public final String text;
    public final String subject;
    public final String mimeType;
    public final String streamUri;
    public final String sharedAt;

    public PendingShare(long shareId, String text, String subject, String mimeType, String streamUri, String sharedAt) {
        this.shareId = shareId;
        this.text = text;
        this.subject = subject;
        this.mimeType = mimeType;
        this.streamUri = streamUri;
        this.sharedAt = sharedAt;
    }
}
