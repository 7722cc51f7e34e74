/*
 * A dialog's dismiss button (kind 0): "Cancel", running onClick.
 */
package app.core;

import com.torderel.app.R;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ButtonLambda implements Function2 {
    public final Function0 onClick;
    public final int kind;

    public ButtonLambda(Function0 onClick, int kind, byte unused) {
        this.onClick = onClick;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        Composer c = (Composer) composer;
        ScreenKit.button(c, ScreenKit.PLAIN, ScreenKit.string(c, R.string.action_cancel), true, "dialog.cancel", onClick);
        return UnitValue.INSTANCE;
    }
}
