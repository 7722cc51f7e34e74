/*
 * The hint row of the personas' list (MultiStepWorker 1) when it has neither a selection
 * callback nor a header action: that the list is empty.
 */
package app.core;

import kotlin.jvm.functions.Function3;

public final class EmptyHintContent implements Function3 {
    public final int kind;
    public final LogBuffer buffer;

    public EmptyHintContent(int kind, LogBuffer buffer) {
        this.kind = kind;
        this.buffer = buffer;
    }

    @Override
    public Object invoke(Object scope, Object composer, Object changed) {
        Composer c = (Composer) composer;
        ScreenKit.text(c, ScreenKit.string(c, com.torderel.app.R.string.state_empty), ScreenKit.CAPTION);
        return UnitValue.INSTANCE;
    }
}
