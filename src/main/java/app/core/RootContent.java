/*
 * The root of the screens, composed by AppContent.provideLocale under the chosen locale: the app's
 * theme, then a gate on the current user. Until the account is signed in it shows the sign-in
 * page (AppUtils2.SignInDialog: ScreenLambda's kind 2 in a scaffold); once it is, the screen host over the account's
 * desktop manager, which OpenSessionJob builds as the account opens (SyncManager.desktops), and
 * the launch's loading screen (AppComponents.LoadingScreen) until then.
 */
package app.core;

import kotlin.jvm.functions.Function2;

public final class RootContent implements Function2 {
    public final SyncManager app;
    // The shell notice and state that the locale host collects with the user; no screen here
    // reads them yet.
    public final MutableState companionState;
    public final MutableState currentUserState;
    public final MutableState appVersionState;
    public final int kind;

    public RootContent(SyncManager app, MutableState companionState, MutableState currentUserState, MutableState appVersionState, int kind) {
        this.app = app;
        this.companionState = companionState;
        this.currentUserState = currentUserState;
        this.appVersionState = appVersionState;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int changed = ((Integer) changedArg).intValue();
        if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
            // With bit 0 clear, the theme follows the system's night mode.
            AppTheme2.ApplyTheme(false, Cleanup.composableLambda(-1266311870, new Function2() {
                @Override
                public Object invoke(Object c, Object ch) {
                    gate((Composer) c, ((Integer) ch).intValue());
                    return UnitValue.INSTANCE;
                }
            }, composer), composer, 0);
        } else {
            composer.skipToGroupEnd();
        }
        return UnitValue.INSTANCE;
    }

    private void gate(Composer composer, int changed) {
        if (!composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
            composer.skipToGroupEnd();
            return;
        }
        AuthState auth = (AuthState) currentUserState.getValue();
        if (auth.status != AuthStatus.SIGNED_IN) {
            composer.startReplaceGroup(-1841305370);
            AppUtils2.INSTANCE.SignInDialog(auth, app.authSession, false, app.preferences, (gf0) composer, 0);
            composer.endReplaceGroup();
            return;
        }
        composer.startReplaceGroup(-1841305369);
        CommandManager desktops = (CommandManager) ComposeUi.collect(app.desktops, composer).getValue();
        // Between sign-in and the account's session opening there is no desktop manager yet: the
        // launch's loading screen shows meanwhile.
        if (desktops == null) {
            composer.startReplaceGroup(-1841305368);
            AppComponents.LoadingScreen(0, composer);
        } else {
            composer.startReplaceGroup(-1841305367);
            AppContent.screenHost(app, desktops, composer, 0);
        }
        composer.endReplaceGroup();
        composer.endReplaceGroup();
    }
}
