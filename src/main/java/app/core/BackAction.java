/*
 * The system back gesture's handler on the app shell: it goes back one screen.
 */
package app.core;

public final class BackAction implements Supplier2 {
    private final Supplier2 navigateBack;

    public BackAction(Supplier2 navigateBack, int variant) {
        this.navigateBack = navigateBack;
    }

    @Override
    public Object invoke() {
        return navigateBack.invoke();
    }
}
