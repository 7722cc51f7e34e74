/*
 * The restart block of AppHelpers2.ExposedDropdown: runs the list again with the same arguments.
 */
package app.core;

import kotlin.jvm.functions.Function2;

public final class ExposedDropdownRestart implements Function2 {
    private final z72 modifier;
    private final OverflowTrimmer state;
    private final pi2 padding;
    private final boolean reverseLayout;
    private final dq arrangement;
    private final xw alignment;
    private final yq0 fling;
    private final boolean scrollEnabled;
    private final th overscroll;
    private final ob1 content;
    private final int changed;
    private final int defaults;

    public ExposedDropdownRestart(z72 modifier, OverflowTrimmer state, pi2 padding, boolean reverseLayout, dq arrangement, xw alignment,
            yq0 fling, boolean scrollEnabled, th overscroll, ob1 content, int changed, int defaults) {
        this.modifier = modifier;
        this.state = state;
        this.padding = padding;
        this.reverseLayout = reverseLayout;
        this.arrangement = arrangement;
        this.alignment = alignment;
        this.fling = fling;
        this.scrollEnabled = scrollEnabled;
        this.overscroll = overscroll;
        this.content = content;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public Object invoke(Object composer, Object ignored) {
        AppHelpers2.ExposedDropdown(Bits.updateChangedFlags(changed | 1), defaults, alignment, overscroll, arrangement,
                (Composer) composer, fling, content, state, modifier, padding, reverseLayout, scrollEnabled);
        return UnitValue.INSTANCE;
    }
}
