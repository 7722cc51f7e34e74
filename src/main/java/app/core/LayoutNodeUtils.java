/*
 * Holds a shared default density and a strict owner lookup.
 */
package app.core;

public abstract class LayoutNodeUtils {
    public static final DensityImpl sharedDefault = Assertions2.defaultDensity();

    /**
     * Throws an illegal-state error instead of ever returning a null owner.
     */
    public static final NodeOwner requireOwner(Density2 density2) {
        NodeOwner owner = density2.owner;
        if (owner != null) {
            return owner;
        }
        throw ComposerUtil.illegalState("LayoutNode should be attached to an owner");
    }
}
