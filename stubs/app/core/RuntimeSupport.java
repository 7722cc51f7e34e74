/*
 * The Compose runtime's composableLambda under the name some screens call it by (see
 * ComposableBlock.remember), and the error thrown for JSON content of no known kind.
 */
package app.core;

public final class RuntimeSupport {
    private RuntimeSupport() {
    }

    public static ContentBlock composableLambda(int key, Object block, Composer composer) {
        return ComposableBlock.remember(key, block, composer);
    }
    public static IllegalArgumentException invalidJsonError() {
        return new IllegalArgumentException("Invalid JSON: content is not a boolean, number, string, array or object");
    }
}
