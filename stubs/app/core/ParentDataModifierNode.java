/*
 * Stand-in for Compose UI's ParentDataModifierNode: gives the parent's measure policy data about
 * this child (a row or column weight, a box alignment), read through Measurable.getParentData().
 */
package app.core;

public interface ParentDataModifierNode {
    Object modifyParentData(Density density, Object parentData);
}
