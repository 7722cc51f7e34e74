/*
 * Runs AppHelpers2.DesktopDetailScreen again with the same arguments when its restart scope is
 * invalidated (kind 4, the one kind its callers make).
 */
package app.core;

import kotlin.jvm.functions.Function2;

public final class DesktopDetailScreenRestart implements Function2 {
    private final DesktopViewModel viewModel;
    private final String desktopId;
    private final db1 onBack;
    private final ob1 onPrimaryAction;
    private final ob1 onSecondaryAction;
    private final int changed;

    public DesktopDetailScreenRestart(DesktopViewModel viewModel, String desktopId, db1 onBack, ob1 onPrimaryAction, ob1 onSecondaryAction,
            int changed, int kind) {
        this.viewModel = viewModel;
        this.desktopId = desktopId;
        this.onBack = onBack;
        this.onPrimaryAction = onPrimaryAction;
        this.onSecondaryAction = onSecondaryAction;
        this.changed = changed;
    }

    @Override
    public Object invoke(Object composer, Object ignored) {
        AppHelpers2.DesktopDetailScreen(viewModel, desktopId, onBack, onPrimaryAction, onSecondaryAction, (gf0) composer,
                Bits.updateChangedFlags(changed | 1));
        return UnitValue.INSTANCE;
    }
}
