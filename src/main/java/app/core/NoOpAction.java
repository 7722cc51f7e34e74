/*
 * A click callback that does nothing (the compute pod's compact "use" button).
 */
package app.core;

public final class NoOpAction implements Supplier2 {
    public final int variant;

    public NoOpAction(int variant) {
        this.variant = variant;
    }

    @Override
    public Object invoke() {
        return UnitValue.INSTANCE;
    }
}
