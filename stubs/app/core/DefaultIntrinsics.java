/*
 * Intrinsic sizes for measure policies that define none: the policy measures the children with
 * one axis fixed to the given size and the other unbounded, and the result's size is the answer.
 */
package app.core;

import java.util.List;

final class DefaultIntrinsics {
    private DefaultIntrinsics() {
    }

    private static ResourceFactory scope(LayoutAware scope) {
        if (scope instanceof ResourceFactory) {
            return (ResourceFactory) scope;
        }
        return new ResourceFactory() {
            @Override
            public MeasureResult create(int width, int height, java.util.Map lines, Transform rulers, Transform placement) {
                return new MeasureResultImpl(width, height, lines, placement);
            }

            @Override
            public LayoutDirection getLayoutDirection() {
                return scope.getLayoutDirection();
            }

            @Override
            public boolean isRightToLeft() {
                return scope.isRightToLeft();
            }

            @Override
            public float getDensity() {
                return scope.getDensity();
            }

            @Override
            public float getFontScale() {
                return scope.getFontScale();
            }
        };
    }

    static int measureWidth(MeasurePolicy policy, LayoutAware scope, List measurables, int height) {
        return policy.measure(scope(scope), measurables, Constraints.of(0, Constraints.INFINITY, 0, height)).getWidth();
    }

    static int measureHeight(MeasurePolicy policy, LayoutAware scope, List measurables, int width) {
        return policy.measure(scope(scope), measurables, Constraints.of(0, width, 0, Constraints.INFINITY)).getHeight();
    }
}
