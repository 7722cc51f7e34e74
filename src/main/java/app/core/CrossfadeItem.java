/*
 * One state's content in Crossfade (AppHelpers2.TabRow): its alpha runs on the transition along
 * the given spec, 1 where the state is the current or target one and 0 otherwise, and the content
 * is drawn for that state in a box faded by it.
 */
package app.core;

import kotlin.jvm.functions.Function2;

public final class CrossfadeItem implements Function2 {
    public final TextHost transition;
    public final RenderBlock animationSpec;
    public final Object state;
    public final rd0 content;

    public CrossfadeItem(TextHost transition, RenderBlock animationSpec, Object state, rd0 content) {
        this.transition = transition;
        this.animationSpec = animationSpec;
        this.state = state;
        this.content = content;
    }

    @Override
    public Object invoke(Object composerArg, Object changed) {
        Composer composer = (Composer) composerArg;
        Float start = Equality.equal(transition.getCurrentState(), state) ? 1.0f : 0.0f;
        Float end = Equality.equal(transition.expected(), state) ? 1.0f : 0.0f;
        TransitionContent alpha = AnimationHelpers.rememberTransitionState(transition, start, end, animationSpec,
                OrderUtils.floatConverter, composer, 0);
        Transform fade = scope -> {
            ((LayerScope) scope).setAlpha((Float) alpha.getValue());
            return UnitValue.INSTANCE;
        };
        Layouts.layout(composer, androidx.compose.ui.graphics.a.a(EmptyModifier.INSTANCE, fade),
                SpecStyle.of(Alignment.TOP_START, false), (Function2) (c, ch) -> {
            content.invoke(state, c, 0);
            return UnitValue.INSTANCE;
        });
        return UnitValue.INSTANCE;
    }
}
