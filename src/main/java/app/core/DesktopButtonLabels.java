/*
 * Button labels kept once, as the compiler keeps a composable lambda that captures nothing: c is
 * the desktop's New task button label.
 */
package app.core;

import com.torderel.app.R;
import kotlin.jvm.functions.Function3;

public final class DesktopButtonLabels {
    public static final Function3 c = (rowScope, composerArg, changedArg) -> {
        Composer composer = (Composer) composerArg;
        int changed = ((Integer) changedArg).intValue();
        if (composer.shouldExecute(changed & 1, (changed & 17) != 16)) {
            TextBlocks.plain(d12.t0(R.string.device_new_task, composer), Modifier.EMPTY, 0L, 0L, null, null, 0L, null, 0L,
                    0, false, 0, 0, null, composer, 0, 0, 131068);
        } else {
            composer.skipToGroupEnd();
        }
        return UnitValue.INSTANCE;
    };

    private DesktopButtonLabels() {
    }
}
