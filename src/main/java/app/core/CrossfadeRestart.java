/*
 * Runs AppHelpers2.CrossfadeContent (variant 1) or AppHelpers2.TabRow again with the same
 * arguments when its restart scope is invalidated.
 */
package app.core;

import kotlin.jvm.functions.Function2;

public final class CrossfadeRestart implements Function2 {
    private final Object state;
    private final z72 modifier;
    private final RenderBlock animationSpec;
    private final Object keyOrLabel;
    private final rd0 content;
    private final int changed;
    private final int variant;

    public CrossfadeRestart(Boolean target, z72 modifier, RenderBlock animationSpec, String label, rd0 content, int changed, int variant) {
        this.state = target;
        this.modifier = modifier;
        this.animationSpec = animationSpec;
        this.keyOrLabel = label;
        this.content = content;
        this.changed = changed;
        this.variant = variant;
    }

    public CrossfadeRestart(TextHost transition, z72 modifier, RenderBlock animationSpec, ob1 contentKey, rd0 content, int changed) {
        this.state = transition;
        this.modifier = modifier;
        this.animationSpec = animationSpec;
        this.keyOrLabel = contentKey;
        this.content = content;
        this.changed = changed;
        this.variant = 0;
    }

    @Override
    public Object invoke(Object composer, Object ignored) {
        int flags = Bits.updateChangedFlags(changed | 1);
        if (variant == 1) {
            AppHelpers2.CrossfadeContent((Boolean) state, modifier, animationSpec, (String) keyOrLabel, content, (gf0) composer, flags);
        } else {
            AppHelpers2.TabRow((TextHost) state, modifier, animationSpec, (ob1) keyOrLabel, content, (gf0) composer, flags);
        }
        return UnitValue.INSTANCE;
    }
}
