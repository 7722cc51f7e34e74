/*
 * The compute quick sheet's pod card (kind 3): the pod's name over its status in words, or the empty
 * subtitle when the account has no pod.
 */
package app.core;

import com.torderel.app.R;

public final class QuickSheetSection implements sb1 {
    public final ComputePod pod;
    public final ThemeColors colors;
    public final int kind;

    public QuickSheetSection(ComputePod pod, ThemeColors colors, int kind) {
        this.pod = pod;
        this.colors = colors;
        this.kind = kind;
    }

    @Override
    public final Object e(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int flags = ((Number) obj2).intValue();
        if (composer.shouldExecute(flags & 1, (flags & 3) != 2)) {
            ScreenKit.column(composer, ScreenKit.fillWidth(), 2.0F, () -> {
                if (pod == null) {
                    ScreenKit.text(composer, ScreenKit.string(composer, R.string.compute_empty_subtitle), ScreenKit.BODY,
                            colors.textSecondary, ScreenKit.tag("compute.quick.pod"));
                } else {
                    ScreenKit.text(composer, pod.displayName, ScreenKit.TITLE, colors.textPrimary, ScreenKit.tag("compute.quick.pod"));
                    ScreenKit.text(composer, ScreenKit.string(composer, StatusStrings.podStatusResId(pod.status)), ScreenKit.CAPTION, colors.textSecondary, EmptyModifier.INSTANCE);
                }
            });
        } else {
            composer.skipToGroupEnd();
        }
        return UnitValue.INSTANCE;
    }
}
