/*
 * Stand-in for Compose material's clickable chip-like card under the name a rule list calls: a
 * chip holding its content, tinted while active, that runs onClick; see ToggleSwitch.
 */
package app.core;

public final class CardComposables {
    private CardComposables() {
    }

    public static void Card(Supplier2 onClick, Object content, z72 modifier, boolean active, Object leadingIcon,
            Object trailingIcon, Object shape, Object colors, Composer composer, int changed, int defaults) {
        ToggleSwitch.toggle(active, onClick, content, modifier, true, leadingIcon, trailingIcon, shape, colors, composer, changed, 0);
    }
}
