/*
 * The root host's lifecycle and desktop-manager effects (AppContent) under the name it builds
 * them by: ActionHandler2's kinds 5 and 6.
 */
package app.core;

public final class BiCallback extends ActionHandler2 {
    public BiCallback(int kind, Object first, Object second) {
        super(kind, first, second);
    }
}
