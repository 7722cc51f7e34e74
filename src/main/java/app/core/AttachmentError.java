/*
 * The attachment checks' failures, which are InputError constants, under the name that the
 * attachment code uses.
 */
package app.core;

public final class AttachmentError {
    public static final InputError WRONG_KIND = InputError.WRONG_KIND;
    public static final InputError DESKTOP_ONLY = InputError.DESKTOP_ONLY;
    public static final InputError INCOMPLETE_ANSWERS = InputError.INCOMPLETE_ANSWERS;
    public static final InputError ANSWER_TOO_LONG = InputError.ANSWER_TOO_LONG;
    public static final InputError CONTROL_CHARACTER = InputError.CONTROL_CHARACTER;
    public static final InputError TOO_MANY_ATTACHMENTS = InputError.TOO_MANY_ATTACHMENTS;
    public static final InputError ATTACHMENT_TOO_LARGE = InputError.ATTACHMENT_TOO_LARGE;
    public static final InputError ATTACHMENTS_TOTAL_TOO_LARGE = InputError.ATTACHMENTS_TOTAL_TOO_LARGE;
    public static final InputError UNSUPPORTED_ATTACHMENT_TYPE = InputError.UNSUPPORTED_ATTACHMENT_TYPE;
    public static final InputError INVALID_ATTACHMENT = InputError.INVALID_ATTACHMENT;

    private AttachmentError() {
    }
}
