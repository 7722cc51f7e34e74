/*
 * Click callback of a chip in the composer bar: opens its menu if closed and closes it if open.
 * An empty box counts as closed. The variant (14 executor, 15 model) only tells the two apart.
 */
package app.core;

public final class ToggleLambda implements Invokable0 {
    public final StateBox open;
    public final int variant;

    public ToggleLambda(StateBox open, int variant) {
        this.open = open;
        this.variant = variant;
    }

    @Override
    public final Object invoke() {
        open.setValue(!Boolean.TRUE.equals(open.getValue()));
        return UnitValue.INSTANCE;
    }
}
