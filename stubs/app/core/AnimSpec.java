/*
 * Stand-in for Compose animation's FiniteAnimationSpec: the spec an animated size change runs
 * with (a spring by default).
 */
package app.core;

public interface AnimSpec {
}
