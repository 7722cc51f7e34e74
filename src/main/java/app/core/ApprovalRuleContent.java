/*
 * Label of an attachment chip in the composer (kind 1): the attachment's file name.
 */
package app.core;

public final class ApprovalRuleContent implements sb1 {
    public final ApprovalRule attachment;
    public final int kind;

    public ApprovalRuleContent(ApprovalRule attachment, int kind) {
        this.attachment = attachment;
        this.kind = kind;
    }

    @Override
    public final Object e(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int flags = ((Number) obj2).intValue();
        if (composer.shouldExecute(flags & 1, (flags & 3) != 2)) {
            ScreenKit.text(composer, attachment.fileName, ScreenKit.LABEL);
        } else {
            composer.skipToGroupEnd();
        }
        return UnitValue.INSTANCE;
    }
}
