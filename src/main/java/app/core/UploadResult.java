/*
 * The successful kind of attachment result (Success).
 */
package app.core;

public interface UploadResult extends AttachmentResult {
}
