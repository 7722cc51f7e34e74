/*
 * Stand-in for Compose foundation's ModifierLocalBeyondBoundsLayout: the modifier-local key under
 * which a lazy list's node (LazyListLayout) provides its beyond-bounds layout.
 */
package app.core;

public final class DefaultKeys {
    public static final RequestContext LOCAL_KEY = new RequestContext();

    private DefaultKeys() {
    }
}
