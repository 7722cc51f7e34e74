/*
 * Stand-in for Compose animation's FiniteAnimationSpec as the bundled build renamed it: the spec a
 * TransitionContent runs along (a tween, AnimationStyle).
 */
package app.core;

public interface RenderBlock {
}
