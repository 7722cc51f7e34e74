/*
 * Stand-in for Compose animation's plain TransitionState as the bundled build renamed it: the
 * state holder of a transition made from a bare value (AnimationHelpers.rememberTransition).
 */
package app.core;

import java.io.Serializable;

public final class SerializableState extends TransitionStateHolder {
    public SerializableState(Serializable initial) {
        super(initial);
    }
}
