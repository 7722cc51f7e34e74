/*
 * Stand-in for Compose's RowColumnParentData under its shrunk name, as AppUtils2 reads a child's
 * weight (a); RowColumnParentData is the class that is made.
 */
package app.core;

public abstract class a23 {
    public abstract float getA();
}
