/*
 * Composable body that shows the text of the string resource fixed at construction, or skips its
 * group when the composer reports nothing to redraw.
 */
package app.core;

public final class ResultCollector implements TriFunction {
    public final int stringResId;

    public ResultCollector(int i) {
        this.stringResId = i;
    }

    @Override
    public final Object invoke(Object scope, Object composer, Object changed) {
        Composer composeContext = (Composer) composer;
        int flags = (Integer) changed;
        // Flags 16 gives shouldExecute(0, false), while flags 0 or 17 give a true second argument.
        if (composeContext.shouldExecute(flags & 1, (flags & 17) != 16)) {
            TextComposables.text(ChatUtils.stringResource(this.stringResId, composeContext), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composeContext, 0, 0, 131070);
        } else {
            composeContext.skipToGroupEnd();
        }
        return UnitValue.INSTANCE;
    }
}
