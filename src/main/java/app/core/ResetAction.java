/*
 * Supplies a no-argument action that starts a sync on its CommandManager and returns the unit
 * value.
 */
package app.core;

public final class ResetAction implements Supplier2
{
    public final int mode;
    public final CommandManager store;
    
    public ResetAction(final CommandManager store, final int mode) {
        this.mode = mode;
        this.store = store;
    }
    
    @Override
    public final Object invoke() {
        final UnitValue instance = UnitValue.INSTANCE;
        // Every mode makes the same launchSync call, so the mode value does not change the result.
        switch (this.mode) {
            case 0: {
                this.store.launchSync();
                return instance;
            }
            case 1: {
                this.store.launchSync();
                return instance;
            }
            default: {
                this.store.launchSync();
                return instance;
            }
        }
    }
}
