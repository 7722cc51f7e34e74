/*
 * Effects of the screen host: the keyboard controller of the hosting view, and disposable effects
 * keyed on the values that the host watches (the API client with the log state and route, the log
 * buffer, the command manager).
 */
package app.core;

import android.view.View;

import java.util.Arrays;

public final class ScreenEffects {
    private ScreenEffects() {
    }

    public static KeyboardController keyboardController(Composer composer) {
        View view = (View) composer.consume(AndroidLocals.LocalView);
        boolean changed = composer.changed(view);
        Object kept = composer.rememberedValue();
        if (changed || kept == Composer.EMPTY) {
            kept = new KeyboardController(view);
            composer.updateRememberedValue(kept);
        }
        return (KeyboardController) kept;
    }

    public static void apiEffect(Object api, Object active, Object route, Object extra, Transform effect, Composer composer, int changed) {
        Effects.disposable(composer, effect, Arrays.asList(api, active, route, extra));
    }

    public static void observe(Object key, Object extra, Transform effect, Composer composer, int changed) {
        Effects.disposable(composer, effect, key, extra);
    }
}
