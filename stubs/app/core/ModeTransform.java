/*
 * TransitionDisposer under the name AnimationHelpers.rememberTransition uses.
 */
package app.core;

public final class ModeTransform extends TransitionDisposer {
    public ModeTransform(TextHost host, int kind) {
        super(host, kind);
    }
}
