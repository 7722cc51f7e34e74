/*
 * The Compose runtime's composableLambda and rememberComposableLambda under the names some screens
 * call them by; see ComposableBlock.remember.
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
}
