/*
 * Stand-in for Compose UI's ParentDataModifier under its shrunk name: gives the parent data of a
 * child for the given density (c).
 */
package app.core;

public interface ij2 {
    Object c(bt0 density, Object parentData);
}
