/*
 * Launched effect of the screen host keyed on the shell state's pending navigation: when the shell
 * asks to navigate, the host's navigation callback gets the home route so the shell's target shows.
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
        }
        return UnitValue.INSTANCE;
    }
}
