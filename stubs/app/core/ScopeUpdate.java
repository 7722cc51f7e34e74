/*
 * The restart block of AnimationHelpers.renderTransition (kind 5): runs the same call again with
 * the caller's flags.
 */
package app.core;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ScopeUpdate implements Function2 {
    public final TextHost host;
    public final TransitionContent content;
    public final Object startValue;
    public final Object endValue;
    public final RenderBlock block;
    public final int flags;
    public final int kind;

    public ScopeUpdate(TextHost host, TransitionContent content, Object startValue, Object endValue, RenderBlock block, int flags,
            int kind) {
        this.host = host;
        this.content = content;
        this.startValue = startValue;
        this.endValue = endValue;
        this.block = block;
        this.flags = flags;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        AnimationHelpers.renderTransition(host, content, startValue, endValue, block, (Composer) composer, Bits.updateChangedFlags(flags | 1));
        return Unit.INSTANCE;
    }
}
