/*
 * Stand-in for Compose material's InputChip under the name a screen calls: a chip holding its
 * label, tinted while selected, that runs onClick; see ToggleSwitch.
 */
package app.core;

public final class ChipComponents {
    private ChipComponents() {
    }

    public static void inputChip(Supplier2 onClick, Object label, z72 modifier, boolean selected, Object leadingIcon,
            Object trailingIcon, Object shape, Object colors, Composer composer, int changed, int defaults) {
        ToggleSwitch.toggle(selected, onClick, label, modifier, true, leadingIcon, trailingIcon, shape, colors, composer, changed, 0);
    }
}
