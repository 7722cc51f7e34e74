/*
 * The label of an attachment pill (ContentRenderer 2): the attachment's label.
 */
package app.core;

import kotlin.jvm.functions.Function2;

public final class RemoveAttachmentIcon implements Function2 {
    private final ApprovalRule path;
    private final int kind;

    public RemoveAttachmentIcon(ApprovalRule path, int kind) {
        this.path = path;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int changed = ((Number) changedArg).intValue();
        if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
            TextFieldInternals.BasicField(path.label, null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070);
        } else {
            composer.skipToGroupEnd();
        }
        return UnitValue.INSTANCE;
    }
}
