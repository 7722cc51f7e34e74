/*
 * The label of a compute pod's power button: pause for an active pod, resume for a paused one,
 * dimmed while a pod action is running.
 */
package app.core;

import com.torderel.app.R;

import kotlin.jvm.functions.Function3;

public final class PodPowerContent implements Function3 {
    public final int kind;
    public final ThemeColors colors;
    public final ComputePod pod;
    public final boolean busy;

    public PodPowerContent(int kind, ThemeColors colors, ComputePod pod, boolean busy) {
        this.kind = kind;
        this.colors = colors;
        this.pod = pod;
        this.busy = busy;
    }

    @Override
    public Object invoke(Object scope, Object composer, Object changed) {
        Composer c = (Composer) composer;
        int label = pod.status.isActive() ? R.string.compute_action_pause : R.string.compute_action_resume;
        ScreenKit.text(c, ScreenKit.string(c, label), ScreenKit.LABEL, busy ? colors.outline : colors.primaryText, null);
        return UnitValue.INSTANCE;
    }
}
