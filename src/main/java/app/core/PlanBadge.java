/*
 * Renders the plus-plan badge, either as a text label or as an 18-unit icon according to mode, in
 * the highlight color when highlighted and the standard color otherwise.
 */
package app.core;

import kotlin.jvm.functions.Function2;
import com.torderel.app.R;

public final class PlanBadge implements Function2
{
    public final int mode;
    public final boolean highlighted;
    public final ThemeColors palette;
    
    public PlanBadge(final boolean highlighted, final ThemeColors palette, final int mode) {
        this.mode = mode;
        this.highlighted = highlighted;
        this.palette = palette;
    }
    
    @Override
    public final Object invoke(final Object p1, final Object p2) {
        final UnitValue instance = UnitValue.INSTANCE;
        switch (this.mode) {
            case 0: {
                final Composer composer = (Composer)p1;
                final int intValue = (Integer)p2;
                // Skips the group when the flags mark it unchanged and the composer can skip.
                if (composer.shouldCompose(intValue & 0x1, (intValue & 0x3) != 0x2)) {
                    final String string = ChatUtils.getStringResource(R.string.home_plus_plan, composer);
                    long n;
                    // The color is chosen again on every composition, so a change in highlighted
                    // or palette shows without any extra state.
                    if (this.highlighted) {
                        n = this.palette.highlight;
                    }
                    else {
                        n = this.palette.standard;
                    }
                    TextViews.BasicField(string, null, n, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131066);
                }
                else {
                    composer.skipToGroupEnd();
                }
                return instance;
            }
            default: {
                final Composer composer2 = (Composer)p1;
                final int intValue = (Integer)p2;
                if (composer2.shouldCompose(intValue & 0x1, (intValue & 0x3) != 0x2)) {
                    final IconRegistry registry = Icons.REGISTRY;
                    final ImageVector imageVector = (ImageVector)Icons.PLAN_STATE.getValue();
                    long n3;
                    if (this.highlighted) {
                        n3 = this.palette.highlight;
                    }
                    else {
                        n3 = this.palette.standard;
                    }
                    // The icon gets no description text and is sized to 18 through a fixed-size
                    // modifier.
                    Icon2.render(imageVector, null, androidx.compose.foundation.layout.d.m(Modifier.Companion, 18.0f), n3, composer2, 432, 0);
                }
                else {
                    composer2.skipToGroupEnd();
                }
                return instance;
            }
        }
    }
}
