/*
 * The inbox sheet's content (ChatUtils.RenderInboxDialog): the inbox panel of the repository,
 * whose rows call onClick. kind is the lambda's number in the composable group it came from.
 */
package app.core;

import kotlin.jvm.functions.Function3;

public final class InboxSheetContent implements Function3 {
    public final int kind;
    public final InboxRepository model;
    public final Supplier2 onClick;

    public InboxSheetContent(int kind, InboxRepository model, Supplier2 onClick) {
        this.kind = kind;
        this.model = model;
        this.onClick = onClick;
    }

    @Override
    public Object invoke(Object scope, Object composer, Object changed) {
        Composer c = (Composer) composer;
        if (c.shouldExecute(((Integer) changed) & 1, (((Integer) changed) & 17) != 16)) {
            ChatUtils.RenderInboxPanel(model, onClick, c, 0);
        } else {
            c.skipToGroupEnd();
        }
        return UnitValue.INSTANCE;
    }
}
