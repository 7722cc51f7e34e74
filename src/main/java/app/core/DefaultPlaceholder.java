/*
 * Exposes one shared PlaceholderBase instance through INSTANCE.
 */
package app.core;

public final class DefaultPlaceholder extends PlaceholderBase {
    public final static DefaultPlaceholder INSTANCE = new DefaultPlaceholder();
}
