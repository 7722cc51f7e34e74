/*
 * A boolean state that a toggle action flips.
 */
package app.core;

public final class ToggleHost {
    public final ParcelableMutableState toggled;

    public ToggleHost(boolean toggled) {
        this.toggled = new ParcelableMutableState(toggled, Alignment.structuralEquality);
    }
}
