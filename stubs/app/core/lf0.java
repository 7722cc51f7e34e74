/*
 * Stand-in for the Compose runtime's CompositionContext under the letter name some callers use;
 * see CompositionContext.
 */
package app.core;

public interface lf0 extends CompositionContext {
}
