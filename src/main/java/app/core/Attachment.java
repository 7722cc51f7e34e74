/*
 * A file attached to a chat turn, as the chat history stores it: size in bytes, id, file name and
 * MIME type.
 */
package app.core;

public final class Attachment {
    public final int byteSize;
    public final String id;
    public final String name;
    public final String mimeType;

    public Attachment(int byteSize, String id, String name, String mimeType) {
        this.byteSize = byteSize;
        this.id = id;
        this.name = name;
        this.mimeType = mimeType;
    }
}
