/*
 * Stand-in for Compose UI's LayoutNode: the node class that the node factory makes; Density2 holds
 * its work.
 */
package app.core;

public class LayoutNode extends Density2 {
    /** The platform's touch limits at this node's density (Compose's ViewConfiguration). */
    public final ViewSettings viewConfiguration = new ViewSettings(this);
}
