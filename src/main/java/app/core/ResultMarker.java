/*
 * The failed kind of attachment result (ErrorResult).
 */
package app.core;

public interface ResultMarker extends AttachmentResult {
}
