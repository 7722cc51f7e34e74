/*
 * Stand-in for Compose's SaveableStateHolder (rememberSaveableStateHolder): show runs the content
 * of one key (a route) in a group of its own, so each key keeps its own remembered state while it
 * is shown. State of a key that leaves the screen is not kept for its return.
 */
package app.core;

public class ComposeHost extends IconScope {
    public static ComposeHost remember(Composer composer) {
        Object host = composer.rememberedValue();
        if (host == Composer.EMPTY) {
            host = new ComposeHost();
            composer.updateRememberedValue(host);
        }
        return (ComposeHost) host;
    }

    public void show(Object key, Object content, Composer composer, int changed) {
        composer.startMovableGroup(-1198538093, key);
        LayoutScopes.invoke(content, composer);
        composer.endMovableGroup();
    }
}
