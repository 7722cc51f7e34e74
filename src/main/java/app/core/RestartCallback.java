/*
 * Runs AppContent.screenHost again with the same arguments when its restart scope is invalidated.
 */
package app.core;

import kotlin.jvm.functions.Function2;

public final class RestartCallback implements Function2 {
    private final SyncManager app;
    private final CommandManager controller;
    private final int changed;

    public RestartCallback(SyncManager app, CommandManager controller, int changed, int variant) {
        this.app = app;
        this.controller = controller;
        this.changed = changed;
    }

    @Override
    public Object invoke(Object composer, Object ignored) {
        AppContent.screenHost(app, controller, (Composer) composer, Bits.updateChangedFlags(changed | 1));
        return UnitValue.INSTANCE;
    }
}
