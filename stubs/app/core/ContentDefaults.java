/*
 * The content a view composition starts with: nothing.
 */
package app.core;

public final class ContentDefaults {
    public static final ComposableBlock EMPTY = new ComposableBlock(0, (kotlin.jvm.functions.Function2) (composer, changed) -> kotlin.Unit.INSTANCE, false);

    private ContentDefaults() {
    }
}
