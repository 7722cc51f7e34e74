/*
 * Composable callback with two behaviours chosen by constructor. Mode 0 renders content in a
 * preview with dark or light text styles picked by enabled, and mode 1 wraps content in
 * AppTheme2.ApplyTheme.
 */
package app.core;

import kotlin.jvm.functions.Function2;

public final class ButtonPreviewContent
        implements Function2<Object, Object, Object> {
    public final int mode;
    public final boolean enabled;
    public final ComposableBlock content;
    public ButtonPreviewContent(boolean enabled, ComposableBlock composable) {
        this.mode = 0;
        this.enabled = enabled;
        this.content = composable;
    }
    /**
     * Selects mode 1. variant is not stored and only tells this constructor apart from the first.
     */
    public ButtonPreviewContent(boolean enabled, ComposableBlock composable, int variant) {
        this.mode = 1;
        this.enabled = enabled;
        this.content = composable;
    }

    @Override public final Object invoke(Object composer, Object flag) {
        boolean shouldExecute;
        switch (this.mode) {
            default:
                UiComposer composer2 = (UiComposer) composer;
                ((Integer) flag).getClass();

                // In this mode the incoming flag is only null-checked, and the theme call always
                // gets updateChangedFlags(49).
                int flags = Bits.updateChangedFlags(49);
                AppTheme2.ApplyTheme(
                        enabled,
                        (ContentBlock) content,
                        composer2,
                        flags
                );
                return UnitValue.INSTANCE;

            case 0:
                UiComposer aComposer = (UiComposer) composer;
                Integer aInteger = (Integer) flag;
                int changed = aInteger;

                // The body runs or skips according to bit 0 of changed and whether its low two
                // bits equal 2.
                shouldExecute = aComposer.shouldExecute(changed & 1, (changed & 3) != 2);

                if(shouldExecute) {
                    // enabled true picks darkTextStyles, and false picks lightTextStyles.
                    PreviewRenderer.render(
                            this.enabled ? AppTheme2.darkTextStyles : AppTheme2.lightTextStyles,
                            AppTheme2.spacing,
                            AppTheme2.typography,
                            this.content,
                            aComposer,
                            432
                    );
                } else {
                    aComposer.skipToGroupEnd();
                }

                return UnitValue.INSTANCE;
        }
    }
}
