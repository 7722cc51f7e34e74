/*
 * Opens (kind 3) or closes (kind 4) an assistant turn's manage menu by its expanded state.
 */
package app.core;

public final class StateToggleHandler implements Supplier2 {
    private final MutableState expanded;
    private final int kind;

    public StateToggleHandler(MutableState expanded, int kind) {
        this.expanded = expanded;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        expanded.setValue(kind == 3);
        return UnitValue.INSTANCE;
    }
}
