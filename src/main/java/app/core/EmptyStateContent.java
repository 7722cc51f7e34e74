/*
 * The label of the compute empty state's launch button (ContentRenderer 5, kind 4): "Start pod".
 */
package app.core;

import com.torderel.app.R;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class EmptyStateContent implements Function2, Function3 {
    private final int kind;
    private final ChatState state;

    public EmptyStateContent(int kind, ChatState state) {
        this.kind = kind;
        this.state = state;
    }

    @Override
    public Object invoke(Object scope, Object composer, Object changed) {
        return invoke(composer, changed);
    }

    @Override
    public Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ScreenKit.text(composer, ScreenKit.string(composer, R.string.compute_provision_confirm), ScreenKit.LABEL);
        return UnitValue.INSTANCE;
    }
}
