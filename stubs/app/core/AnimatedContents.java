/*
 * Stand-in for Compose animation's AnimatedContent: shows the content for the current target
 * state, in a group keyed by that state, inside a box with the given modifier; the switch from one
 * target to the next is not animated. The content takes the scope (a LayoutScope, which it only
 * checks), the target, the composer and the changed bits.
 */
package app.core;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function4;

public final class AnimatedContents {
    private static final LayoutScope SCOPE = new LayoutScope() {
        @Override
        public void update(float amount, long packed, Size size) {
        }
    };

    private AnimatedContents() {
    }

    public static void animatedContent(Object targetState, z72 modifier, Function4 content, Composer composer) {
        Layouts.layout(composer, modifier != null ? modifier : EmptyModifier.INSTANCE, SpecStyle.of(Alignment.TOP_START, false),
                (Function2) (c, changed) -> {
            Composer c1 = (Composer) c;
            c1.startMovableGroup(-1449376286, targetState);
            content.invoke(SCOPE, targetState, c1, 0);
            c1.endMovableGroup();
            return UnitValue.INSTANCE;
        });
    }
}
