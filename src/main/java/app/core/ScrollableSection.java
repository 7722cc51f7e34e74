/*
 * Content of a scroll container that shows one composable block (kind 4: the approval request's
 * long input section).
 */
package app.core;

public final class ScrollableSection implements sb1 {
    public final ComposableBlock block;
    public final int kind;

    public ScrollableSection(ComposableBlock block, int kind) {
        this.block = block;
        this.kind = kind;
    }

    @Override
    public final Object e(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int flags = ((Number) obj2).intValue();
        if (composer.shouldExecute(flags & 1, (flags & 3) != 2)) {
            block.invoke(composer, 6);
        } else {
            composer.skipToGroupEnd();
        }
        return UnitValue.INSTANCE;
    }
}
