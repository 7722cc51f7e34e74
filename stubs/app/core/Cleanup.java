/*
 * The Compose runtime's composableLambda and rememberComposableLambda under the names some screens
 * call them by (see ComposableBlock.remember), and BackHandler as they call it.
 */
package app.core;

public final class Cleanup {
    private Cleanup() {
    }

    public static ContentBlock composableLambda(int key, Object block, Composer composer) {
        return ComposableBlock.remember(key, block, composer);
    }

    public static ContentBlock rememberLambda(int key, Object block, Composer composer) {
        return ComposableBlock.remember(key, block, composer);
    }
    public static void backHandler(boolean enabled, kotlin.jvm.functions.Function0 onBack, Composer composer, int changed, int defaults) {
        androidx.activity.compose.BackHandlerKt.BackHandler(enabled, onBack);
    }
}
