/*
 * Stand-in for the Compose runtime's CompositionContextHolder: keeps a context (J) in its
 * composition's slots, and disposes what hangs from it when it leaves the composition.
 */
package app.core;

public final class df0 implements RememberObserver {
    public final ef0 J;

    public df0(ef0 context) {
        this.J = context;
    }

    @Override
    public void onRemembered() {
    }

    @Override
    public void onForgotten() {
        J.dispose();
    }

    @Override
    public void onAbandoned() {
        J.dispose();
    }
}
