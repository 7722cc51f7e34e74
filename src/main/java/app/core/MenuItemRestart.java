/*
 * Runs ChatUtils.RenderCard (a menu item) again with the same arguments when its restart scope
 * is invalidated.
 */
package app.core;

import kotlin.jvm.functions.Function2;

public final class MenuItemRestart implements Function2 {
    private final ComposableContent card;
    private final Supplier2 actions;
    private final Modifier2 modifier;
    private final Callback2 activationHandler;
    private final boolean enabled;
    private final MenuItemColors config;
    private final DrawPadding background;
    private final int changed;

    public MenuItemRestart(ComposableContent card, Supplier2 actions, Modifier2 modifier, Callback2 activationHandler, boolean enabled,
            MenuItemColors config, DrawPadding background, int changed) {
        this.card = card;
        this.actions = actions;
        this.modifier = modifier;
        this.activationHandler = activationHandler;
        this.enabled = enabled;
        this.config = config;
        this.background = background;
        this.changed = changed;
    }

    @Override
    public Object invoke(Object composer, Object ignored) {
        ChatUtils.RenderCard(card, actions, modifier, activationHandler, enabled, config, background, (Composer) composer,
                Bits.updateChangedFlags(changed | 1));
        return UnitValue.INSTANCE;
    }
}
