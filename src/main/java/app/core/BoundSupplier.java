/*
 * A click that hands its bound value to a callback: ActionHandler 0's tab (3) passes its variant
 * to onSelect.
 */
package app.core;

public final class BoundSupplier implements Supplier2 {
    public final int kind;
    public final Transform callback;
    public final Object value;

    public BoundSupplier(int kind, Transform callback, Object value) {
        this.kind = kind;
        this.callback = callback;
        this.value = value;
    }

    @Override
    public Object invoke() {
        callback.transform(value);
        return UnitValue.INSTANCE;
    }
}
