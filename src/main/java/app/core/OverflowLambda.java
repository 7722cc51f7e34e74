/*
 * The trailing content of a cloud compute panel notice: kind 1 is the privacy notice's dismiss
 * button, which clears the reason through ComputeAction.
 */
package app.core;

import com.torderel.app.R;
import kotlin.jvm.functions.Function2;

public final class OverflowLambda implements Function2 {
    public final SessionController controller;
    public final int kind;

    public OverflowLambda(SessionController controller, int kind) {
        this.controller = controller;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        Composer c = (Composer) composer;
        if (c.shouldExecute(((Integer) changed) & 1, (((Integer) changed) & 3) != 2)) {
            ScreenKit.button(c, ScreenKit.PLAIN, ScreenKit.string(c, R.string.action_dismiss), true, null,
                    new ComputeAction(controller, kind));
        } else {
            c.skipToGroupEnd();
        }
        return UnitValue.INSTANCE;
    }
}
