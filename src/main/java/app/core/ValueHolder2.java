/*
 * Result wrapper that always reports itself as not done but still returns the value it was built
 * with.
 */
package app.core;

public final class ValueHolder2 implements ValueResult {
    public final HeldValue result;

    @Override // app.core.ValueResult
    public final boolean isDone() {
        return false;
    }

    public ValueHolder2(HeldValue heldValue) {
        this.result = heldValue;
    }

    @Override // app.core.ValueResult
    public final HeldValue getValue() {
        return this.result;
    }
}
