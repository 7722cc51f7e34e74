/*
 * Builds a weight layout element, rejecting weights that are not strictly positive and clamping
 * infinite ones.
 */
package app.core;

import androidx.compose.foundation.layout.LayoutWeightElement;

public final class WeightModifierFactory implements ShadowPainterFactory {
    public static final WeightModifierFactory INSTANCE = new WeightModifierFactory();

    @Override
    public final Modifier createShadow(float weight, boolean fill) {
        // The negated comparison makes NaN fail too: 0, -2.5 and NaN all reach
        // failIllegalArgument.
        if (!(weight > 0.0d)) {
            PreconditionsKt.failIllegalArgument("invalid weight; must be greater than zero");
        }
        // Infinite weights are clamped to the largest finite value
        if (weight > Float.MAX_VALUE) {
            weight = Float.MAX_VALUE;
        }
        return new LayoutWeightElement(weight, fill);
    }
}
