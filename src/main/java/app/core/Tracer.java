/*
 * Back navigation of the screen host: drops the top entry of the back stack while another one
 * stays below it.
 */
package app.core;

public final class Tracer implements Supplier2 {
    public final int variant;
    public final DefaultIcon stack;

    public Tracer(int variant, DefaultIcon stack) {
        this.variant = variant;
        this.stack = stack;
    }

    @Override
    public final Object invoke() {
        if (stack.size() > 1) {
            stack.remove(stack.size() - 1);
        }
        return UnitValue.INSTANCE;
    }
}
