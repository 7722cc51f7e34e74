/*
 * The first header row of the personas' list (MultiStepWorker 1, when it is handed an action): a
 * button that resets the persona, running the action.
 */
package app.core;

import kotlin.jvm.functions.Function3;

public final class ActionItemContent implements Function3 {
    public final Supplier2 action;
    public final int kind;

    public ActionItemContent(Supplier2 action, int kind) {
        this.action = action;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object scope, Object composer, Object changed) {
        Composer c = (Composer) composer;
        ScreenKit.button(c, ScreenKit.PLAIN, ScreenKit.string(c, com.torderel.app.R.string.ai_bot_persona_reset), true, null, action);
        return UnitValue.INSTANCE;
    }
}
