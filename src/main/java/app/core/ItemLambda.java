/*
 * Card and chip contents of the compute and assistant screens, by kind: 0 an attachment chip's
 * label (the attachment's name), 11 a pod's SSH access card (the command that connects to it).
 */
package app.core;

public final class ItemLambda implements sb1 {
    public final int kind;
    public final Object item;

    public ItemLambda(int kind, Object item) {
        this.kind = kind;
        this.item = item;
    }

    @Override
    public final Object e(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int flags = ((Number) obj2).intValue();
        if (composer.shouldExecute(flags & 1, (flags & 3) != 2)) {
            if (kind == 11) {
                ScreenKit.text(composer, ((SshAccess) item).getSshCommand(), ScreenKit.BODY, 0L, ScreenKit.tag("compute.ssh.command"));
            } else {
                ScreenKit.text(composer, ((AiAttachment) item).name, ScreenKit.LABEL);
            }
        } else {
            composer.skipToGroupEnd();
        }
        return UnitValue.INSTANCE;
    }
}
