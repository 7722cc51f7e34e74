/*
 * The receiver scope that a chip's content runs in (MenuContentRenderer 13, ComposableLambda2's
 * default branch); StateAwareMapper compares against it.
 */
package app.core;

public interface ChipScope {
    /** The text the chip shows (MenuContentRenderer 13's content, ChipContentLambda). */
    String getMessage();
}
