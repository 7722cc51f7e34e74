/*
 * Runs AppHelpers.DesktopMissingPane again with the same arguments when its restart scope is
 * invalidated.
 */
package app.core;

import kotlin.jvm.functions.Function2;

public final class DesktopMissingRestart implements Function2 {
    private final CommandManager commandManager;
    private final DesktopsState state;
    private final String message;
    private final db1 supplier;
    private final int changed;

    public DesktopMissingRestart(CommandManager commandManager, DesktopsState state, String message, db1 supplier, int changed, int variant) {
        this.commandManager = commandManager;
        this.state = state;
        this.message = message;
        this.supplier = supplier;
        this.changed = changed;
    }

    @Override
    public Object invoke(Object composer, Object ignored) {
        AppHelpers.DesktopMissingPane(commandManager, state, message, supplier, (gf0) composer, Bits.updateChangedFlags(changed | 1));
        return UnitValue.INSTANCE;
    }
}
