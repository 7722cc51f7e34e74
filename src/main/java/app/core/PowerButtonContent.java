/*
 * The label of a compute pod's power button: Pause while the pod runs, Resume otherwise, in the
 * theme's accent colour and caption style.
 */
package app.core;

import com.torderel.app.R;

public final class PowerButtonContent implements ContentFunction {
    public final ComputePod pod;
    public final ThemeColors colors;
    public final int kind;

    public PowerButtonContent(ComputePod pod, ThemeColors colors, int kind) {
        this.pod = pod;
        this.colors = colors;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object receiver, Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int changed = (Integer) changedArg;
        if (composer.shouldCompose(changed & 1, (changed & 17) != 16)) {
            int label = pod.status.isRunning() ? R.string.compute_action_pause : R.string.compute_action_resume;
            AppTheme theme = (AppTheme) composer.consume(StateFlowSelectorsKt.stateKey);
            TextViews.BasicField(ChatUtils.getStringResource(label, composer), null, colors.accentColor, 0L, null, null, 0L,
                    null, 0L, 0, false, 0, 0, theme.captionStyle, composer, 0, 0, 8186);
        } else {
            composer.skipToGroupEnd();
        }
        return UnitValue.INSTANCE;
    }
}
