/*
 * Outcome of reading an attachment: Success with the attachment, or ErrorResult with the reason.
 */
package app.core;

public interface AttachmentResult {
}
