/*
 * Runs ChatUtils.RenderDropDownMenu again with the same arguments when its restart scope is
 * invalidated.
 */
package app.core;

import kotlin.jvm.functions.Function2;

public final class DropDownMenuRestart implements Function2 {
    private final Modifier2 modifier;
    private final TransitionStateHolder menuState;
    private final MutableState expanded;
    private final ScrollPosition colors;
    private final SurfaceShape border;
    private final long backgroundColor;
    private final float elevation;
    private final ComposableContent content;
    private final int changed;

    public DropDownMenuRestart(Modifier2 modifier, TransitionStateHolder menuState, MutableState expanded, ScrollPosition colors,
            SurfaceShape border, long backgroundColor, float elevation, ComposableContent content, int changed) {
        this.modifier = modifier;
        this.menuState = menuState;
        this.expanded = expanded;
        this.colors = colors;
        this.border = border;
        this.backgroundColor = backgroundColor;
        this.elevation = elevation;
        this.content = content;
        this.changed = changed;
    }

    @Override
    public Object invoke(Object composer, Object ignored) {
        ChatUtils.RenderDropDownMenu(modifier, menuState, expanded, colors, border, backgroundColor, elevation, content,
                (Composer) composer, Bits.updateChangedFlags(changed | 1));
        return UnitValue.INSTANCE;
    }
}
