/*
 * Runs AppHelpers.AssistantShareBanner, or AppHelpers.TraceSheet, again with the same arguments
 * when its restart scope is invalidated.
 */
package app.core;

import java.util.List;

import kotlin.jvm.functions.Function2;

public final class CallbackRestart implements Function2 {
    private final boolean traceSheet;
    private final List list;
    private final BotTrace trace;
    private final Supplier2 callback;
    private final int changed;

    public CallbackRestart(List list, Supplier2 onAction, int changed, int variant) {
        this.traceSheet = false;
        this.list = list;
        this.trace = null;
        this.callback = onAction;
        this.changed = changed;
    }

    public CallbackRestart(BotTrace trace, Supplier2 onDismiss, int changed, int variant) {
        this.traceSheet = true;
        this.list = null;
        this.trace = trace;
        this.callback = onDismiss;
        this.changed = changed;
    }

    @Override
    public Object invoke(Object composer, Object ignored) {
        int flags = Bits.updateChangedFlags(changed | 1);
        if (traceSheet) {
            AppHelpers.TraceSheet(trace, callback, (Composer) composer, flags);
        } else {
            AppHelpers.AssistantShareBanner(list, callback, (Composer) composer, flags);
        }
        return UnitValue.INSTANCE;
    }
}
