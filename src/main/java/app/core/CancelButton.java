/*
 * A dialog's dismiss button (kind 2: the avatar confirmation's): a text button labelled Cancel
 * that runs the given action.
 */
package app.core;

import com.torderel.app.R;
import kotlin.jvm.functions.Function2;

public final class CancelButton implements Function2 {
    private final db1 onClick;

    public CancelButton(db1 onClick, int kind, byte unused) {
        this.onClick = onClick;
    }

    @Override
    public Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int changed = ((Integer) changedArg).intValue();
        if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
            String label = d12.t0(R.string.action_cancel, composer);
            Buttons.button(onClick, null, true, null, null, null, null, new ActionButtonLabel(label, 2), composer, Buttons.TEXT);
        } else {
            composer.skipToGroupEnd();
        }
        return UnitValue.INSTANCE;
    }
}
