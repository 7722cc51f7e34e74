/*
 * Runs AppContent.provideLocale again with the same arguments when its restart scope is
 * invalidated.
 */
package app.core;

import kotlin.jvm.functions.Function2;

public final class LocaleRestart implements Function2 {
    private final SyncManager app;
    private final int changed;

    public LocaleRestart(SyncManager app, int changed) {
        this.app = app;
        this.changed = changed;
    }

    @Override
    public Object invoke(Object composer, Object ignored) {
        AppContent.provideLocale(app, (Composer) composer, Bits.updateChangedFlags(changed | 1));
        return UnitValue.INSTANCE;
    }
}
