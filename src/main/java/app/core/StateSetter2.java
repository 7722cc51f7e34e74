/*
 * Supplier that writes to a MutableState when invoked. Mode 0 stores a new StoreEntry wrapping the
 * source store; any other mode stores the source itself. Both return UnitValue.INSTANCE.
 */
package app.core;

public final class StateSetter2 implements Supplier2 {
    public final int mode;
    public final StateStore source;
    public final MutableState target;

    public StateSetter2(StateStore stateStore, MutableState mutableState, int i) {
        this.mode = i;
        this.source = stateStore;
        this.target = mutableState;
    }

    @Override
    public final Object invoke() {
        switch (this.mode) {
            case 0:
                this.target.setValue(new StoreEntry(this.source));
                return UnitValue.INSTANCE;
            default:
                this.target.setValue(this.source);
                return UnitValue.INSTANCE;
        }
    }
}
