/*
 * Calls onConfirm on handler when kind is 0 and onCancel for every other kind, then returns
 * UnitValue.INSTANCE.
 */
package app.core;

public final class CancelAction implements Supplier2 {
    public final int kind;
    public final CancelHandler handler;

    public CancelAction(CancelHandler handler, int kind) {
        this.kind = kind;
        this.handler = handler;
    }

    @Override
    public final Object invoke() {
        UnitValue val = UnitValue.INSTANCE;

        switch (this.kind) {
            case 0:
                handler.onConfirm();
                return val;

            default:
                handler.onCancel();
                return val;
        }
    }
}
