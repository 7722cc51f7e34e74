/*
 * The friends call that the screen host shows (AppContent, which called it Notifier.show): an
 * incoming call that waits for an answer (CacheKeeper.consent) as a dialog with answer and decline
 * (ConsentDialogLambda), and, while a call session is picked and the voice meeting is enabled and
 * visible, a dialog with the call's panel (ComposerViewFactory: the call page's view, a progress
 * bar until it has loaded, and the hang-up button). The panel's states, whether the page has
 * loaded, whether the call has ended and the page's view, start afresh for each session. A back
 * press hangs up like the button, and so does the app leaving the screen, which also stops the
 * page.
 */
package app.core;

import kotlinx.coroutines.CoroutineScope;

public final class CallPanel {
    private CallPanel() {
    }

    public static void show(CacheKeeper keeper, String sessionId, boolean enabled, Composer composer, int changed) {
        // An incoming call (a tapped call notification's) asks first, with answer and decline.
        MutableState consent = ComposeUi.collect(keeper.consent, composer);
        ScreenKit.group(composer, ((ConsentState) consent.getValue()).call != null ? -1093624071 : -1093624072, () -> {
            if (((ConsentState) consent.getValue()).call != null) {
                kotlin.jvm.functions.Function2 title = (c, ch) -> {
                    ScreenKit.text((Composer) c, ScreenKit.string((Composer) c, com.torderel.app.R.string.social_video_call), ScreenKit.TITLE);
                    return UnitValue.INSTANCE;
                };
                d94.a(null, new ConsentDialogLambda(keeper, consent, 0), null, new ConsentDialogLambda(keeper, consent, 1), title, null, null,
                        0L, 0L, 0L, 0L, null, composer, 0, 0, 0);
            }
        });
        if (sessionId == null || !enabled) {
            composer.startReplaceGroup(-1093624070);
            composer.endReplaceGroup();
            return;
        }
        composer.startReplaceGroup(-1093624069);
        Object scope = composer.rememberedValue();
        if (scope == Composer.EMPTY) {
            scope = Effects.rememberScope(composer);
            composer.updateRememberedValue(scope);
        }
        boolean sessionChanged = composer.changed(sessionId);
        Object states = composer.rememberedValue();
        if (sessionChanged || states == Composer.EMPTY) {
            states = new MutableState[]{StateFactory.stateOf(Boolean.FALSE), StateFactory.stateOf(Boolean.FALSE), StateFactory.stateOf(null)};
            composer.updateRememberedValue(states);
        }
        MutableState[] panel = (MutableState[]) states;
        // When the app leaves the screen the call ends and its page stops (WebViewStopObserver).
        LifecycleOwner lifecycleOwner = (LifecycleOwner) composer.consume(LifecycleLocals.local);
        Effects.disposable(composer, effectScope -> {
            WebViewStopObserver observer = new WebViewStopObserver(keeper, sessionId, panel[1], panel[2]);
            lifecycleOwner.getLifecycle().addObserver(observer);
            return new Invocation(3, lifecycleOwner, observer);
        }, lifecycleOwner, sessionId);
        Supplier2 hangUp = new LaunchAction(keeper, sessionId, panel[1], 0);
        xo1.q(hangUp, new lv0(true, null, false, 3),
            Cleanup.composableLambda(-1093624068,
                new ComposerViewFactory(sessionId, (CoroutineScope) scope, keeper, panel[0], panel[1], panel[2], 0), composer),
            composer, 0);
        composer.endReplaceGroup();
    }
}
