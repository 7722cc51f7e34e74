/*
 * The receiver scope that a chip's content runs in (MenuContentRenderer 13, ComposableLambda2's
 * default branch); StateAwareMapper compares against it.
 */
package app.core;

public interface ChipScope {
}
