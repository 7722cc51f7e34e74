/*
 * Adapts a two-argument call into TextFieldInternals.Label, passing the captured style, content
 * and flags along with the Composer received as the first argument.
 */
package app.core;

import kotlin.jvm.functions.Function2;

public final class ContentLambda4 extends ArityLambda implements Function2 {
    public final ComposableContent $scope;
    public final kv3 $state;
    public final int $changed;

    public ContentLambda4(kv3 labelStyle, ComposableContent content, int i) {
        super(2);
        this.$state = labelStyle;
        this.$scope = content;
        this.$changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((Number) obj2).intValue();
        // Forces the low bit of the captured flags on before passing them through
        // updateChangedFlags.
        TextFieldInternals.Label(this.$state, (rd0) this.$scope, (gf0) obj, Bits.updateChangedFlags(this.$changed | 1));
        return UnitValue.INSTANCE;
    }
}
