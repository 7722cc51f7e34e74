/*
 * Stands in for Compose's Shape as a border reads it: the outline it has at a size, in a layout
 * direction, at a density.
 */
package app.core;

public interface OutlineShape {
    Outline createOutline(long size, LayoutDirection layoutDirection, Object density);
}
