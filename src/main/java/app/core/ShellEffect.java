/*
 * Launched effect of the screen host keyed on the shell state's pending navigation: when the shell
 * asks for the home (a share came in), the host's navigation callback gets the home route, and the
 * request is cleared.
 */
package app.core;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

public final class ShellEffect implements Function2 {
    public final Transform navigate;
    public final SyncManager app;
    public final MutableState shellState;
    public final Continuation continuation;
    public final int variant;

    public ShellEffect(Transform navigate, SyncManager app, MutableState shellState, Continuation continuation, int variant) {
        this.navigate = navigate;
        this.app = app;
        this.shellState = shellState;
        this.continuation = continuation;
        this.variant = variant;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        UnifiedShellState state = (UnifiedShellState) shellState.getValue();
        if (Boolean.TRUE.equals(state.requestedHome)) {
            navigate.transform(new Navigation("home", null, null));
            // The home is shown, so the request is done with and the next share makes it again.
            StateCell flow = app.devSession.stateFlow;
            Object value;
            do {
                value = flow.getValue();
            } while (!flow.compareAndSet(value, UnifiedShellState.copyWith((UnifiedShellState) value, null, null, null, null, null, null, null,
                    null, null, null, null, null, 0, false, null, 0, 2031615)));
        }
        return UnitValue.INSTANCE;
    }
}
