/*
 * The Compose runtime's composableLambda under the name some screens call it by; see
 * ComposableBlock.remember.
 */
package app.core;

public final class LambdaFactory {
    private LambdaFactory() {
    }

    public static ContentBlock composableLambda(int key, Object block, Composer composer) {
        return ComposableBlock.remember(key, block, composer);
    }
}
