/*
 * The desktop screen's body (inside DesktopDetailScreen's scaffold): the desktop's list, whose
 * items SessionFactsBuilder adds (facts, blocker, banner, then each workspace's header and
 * tasks under the saved filter), filling the scaffold's padded space.
 */
package app.core;

import kotlin.jvm.functions.Function3;

public final class DesktopScreenBody implements Function3 {
    private final SessionFactsBuilder items;

    public DesktopScreenBody(long now, String desktopId, ob1 onPrimaryAction, ob1 onSecondaryAction, ja2 uiState, ja2 savedState,
            DeviceInfo desktop, ThemeColors colors) {
        this.items = new SessionFactsBuilder(now, desktopId, onPrimaryAction, onSecondaryAction, uiState, savedState,
                desktop, colors);
    }

    @Override
    public Object invoke(Object padding, Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int changed = ((Integer) changedArg).intValue();
        if (composer.shouldExecute(changed & 1, (changed & 0x11) != 16)) {
            z72 modifier = androidx.compose.foundation.layout.c.h(androidx.compose.foundation.layout.d.c(w72.J, 1.0F),
                    (DrawPadding) padding);
            // Only the modifier is given (defaults bit 1 clear); the list state and the rest keep
            // ExposedDropdown's defaults.
            AppHelpers2.ExposedDropdown(0, 510, null, null, null, composer, null, items, null, modifier, null, false,
                    false);
        } else {
            composer.skipToGroupEnd();
        }
        return UnitValue.INSTANCE;
    }
}
