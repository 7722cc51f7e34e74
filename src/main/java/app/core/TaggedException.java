/*
 * A final BaseException that passes its three strings straight to the superclass.
 */
package app.core;

public final class TaggedException extends BaseException {
    public TaggedException(String detailMessage, String message, String jobId) {
        super(detailMessage, message, jobId);
    }
}
