/*
 * The label of a compute pod's use button: the pod's name, in the accent
 * colour while the pod can be used and in the outline colour otherwise.
 */
package app.core;

import kotlin.jvm.functions.Function3;

public final class PodLabelContent implements Function3 {
    public final ComputePod pod;
    public final ThemeColors colors;
    public final int kind;

    public PodLabelContent(ComputePod pod, ThemeColors colors, int kind) {
        this.pod = pod;
        this.colors = colors;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object scope, Object composer, Object changed) {
        ScreenKit.text((Composer) composer, pod.displayName, ScreenKit.LABEL, pod.status.isUsable() ? colors.accent : colors.outline, null);
        return UnitValue.INSTANCE;
    }
}
