/*
 * Stand-in for the Compose runtime's CompositionContext: what a composition hangs from. The
 * Recomposer is the root one; a composable can also hand its place in a composition (its locals)
 * to a composition it starts, such as a dialog's.
 */
package app.core;

public interface CompositionContext {
    Recomposer getRecomposer();

    hl2 getCompositionLocals();

    // Tells of a composition made hanging from this context.
    default void registerComposition(CompositionCore composition) {
    }
}
