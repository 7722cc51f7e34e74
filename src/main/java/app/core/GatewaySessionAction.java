/*
 * A gateway screen button's action: ViewModelTask's mode on the gateway session manager (0 sends
 * the draft, 1 the new-session request), as a no-argument function.
 */
package app.core;

public final class GatewaySessionAction implements db1 {
    private final ViewModelTask task;

    public GatewaySessionAction(GatewayViewModel viewModel, int mode) {
        this.task = new ViewModelTask((ChatSessionManager) viewModel, mode);
    }

    @Override
    public Object a() {
        return task.invoke();
    }
}
