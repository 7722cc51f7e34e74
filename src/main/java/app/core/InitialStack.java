/*
 * Supplies the back stack that the screen host starts with when nothing was saved: the home route.
 */
package app.core;

public final class InitialStack implements Supplier2 {
    public final int variant;

    public InitialStack(int variant) {
        this.variant = variant;
    }

    @Override
    public final Object invoke() {
        DefaultIcon stack = new DefaultIcon();
        stack.add(new Navigation("home", null, null).key());
        return stack;
    }
}
