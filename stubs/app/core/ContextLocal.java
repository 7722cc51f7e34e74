/*
 * Stands in for Compose foundation's LocalOverscrollFactory: the composition local holding the
 * factory of edge-effect overscrolls (a ContextKey), none by default.
 */
package app.core;

public final class ContextLocal {
    public static final CompositionLocal KEY = new s01(null, 0);

    private ContextLocal() {
    }
}
