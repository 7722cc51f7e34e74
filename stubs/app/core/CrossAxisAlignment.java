/*
 * Stand-in for Compose foundation's CrossAxisAlignment: where in the row's free height a child
 * with its own alignment sits.
 */
package app.core;

public abstract class CrossAxisAlignment {
    public abstract int align(int space, LayoutDirection layoutDirection);
}
