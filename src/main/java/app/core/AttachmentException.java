/*
 * An attachment check that failed (AppUtils2.buildAttachments, createAttachment); error says
 * which. It is the input-check failure (SessionException) that attachment code throws.
 */
package app.core;

public final class AttachmentException extends SessionException {
    public AttachmentException(InputError error) {
        super(error);
    }
}
