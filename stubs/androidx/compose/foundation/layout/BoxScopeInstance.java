/*
 * Stand-in for Compose foundation's BoxScopeInstance: the receiver a box hands its content, which
 * here is the one layout scope every layout hands its content (LayoutScopes.INSTANCE).
 */
package androidx.compose.foundation.layout;

import app.core.LayoutScopes;

public final class BoxScopeInstance {
    public static final LayoutScopes INSTANCE = LayoutScopes.INSTANCE;

    private BoxScopeInstance() {
    }
}
