/*
 * Stand-in for Compose runtime effects under a shrunk name: N is LaunchedEffect(key, block), E is
 * DisposableEffect(key1, key2, effect); see Effects.
 */
package app.core;

public final class k42 {
    private k42() {
    }

    public static void N(Object key, Composer composer, sb1 block) {
        Effects.launched(composer, block, key);
    }

    /** rememberCoroutineScope: a scope of the composition's effect context, cancelled when it leaves. */
    public static ScopeHandle f0(Composer composer) {
        return Effects.rememberScope(composer);
    }

    public static void E(Object key1, Object key2, ob1 effect, Composer composer) {
        Effects.disposable(composer, effect::h, key1, key2);
    }
}
