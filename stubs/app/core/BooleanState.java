/*
 * Stands in for Compose's immutable boolean state: a State whose value never changes.
 */
package app.core;

public final class BooleanState implements State {
    public final boolean value;

    public BooleanState(boolean value) {
        this.value = value;
    }

    @Override
    public Object getValue() {
        return value;
    }
}
