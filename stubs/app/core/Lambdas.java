/*
 * The Compose runtime's composableLambda under the names some screens call it by; see
 * ComposableBlock.remember.
 */
package app.core;

public final class Lambdas {
    private Lambdas() {
    }

    public static ContentBlock composable(int key, Object block, Composer composer) {
        return ComposableBlock.remember(key, block, composer);
    }

    public static ContentBlock composableLambda(int key, Object block, Composer composer) {
        return ComposableBlock.remember(key, block, composer);
    }
}
