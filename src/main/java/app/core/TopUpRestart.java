/*
 * Runs AppHelpers.AccountTopUpBanner again with the same arguments when its restart scope is
 * invalidated.
 */
package app.core;

import kotlin.jvm.functions.Function2;

public final class TopUpRestart implements Function2 {
    private final String helper;
    private final AuthState auth;
    private final AuthSession remoteSession;
    private final String recorder;
    private final String currentState;
    private final int changed;

    public TopUpRestart(String helper, AuthState auth, AuthSession remoteSession, String recorder, String currentState, int changed) {
        this.helper = helper;
        this.auth = auth;
        this.remoteSession = remoteSession;
        this.recorder = recorder;
        this.currentState = currentState;
        this.changed = changed;
    }

    @Override
    public Object invoke(Object composer, Object ignored) {
        AppHelpers.AccountTopUpBanner(helper, auth, remoteSession, recorder, currentState, (Composer) composer, Bits.updateChangedFlags(changed | 1));
        return UnitValue.INSTANCE;
    }
}
