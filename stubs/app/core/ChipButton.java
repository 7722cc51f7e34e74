/*
 * Stand-in for Compose material's AssistChip under the name a screen calls: an outlined chip
 * holding its label that runs onClick; see ToggleSwitch.
 */
package app.core;

public final class ChipButton {
    private ChipButton() {
    }

    public static void Chip(Supplier2 onClick, Object label, z72 modifier, boolean enabled, Object leadingIcon,
            Object trailingIcon, Object shape, Object colors, Composer composer, int changed, int defaults) {
        ToggleSwitch.toggle(false, onClick, label, modifier, enabled, leadingIcon, trailingIcon, shape, colors, composer, changed, 0);
    }
}
