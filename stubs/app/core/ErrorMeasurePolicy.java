/*
 * Stand-in for Compose UI's NoIntrinsicsMeasurePolicy: a measure policy whose intrinsic sizes are
 * not defined; asking for one fails with the given message.
 */
package app.core;

import java.util.List;

public abstract class ErrorMeasurePolicy implements MeasurePolicy {
    public final String error;

    protected ErrorMeasurePolicy(String error) {
        this.error = error;
    }

    @Override
    public int minIntrinsicWidth(LayoutAware scope, List measurables, int height) {
        throw new IllegalStateException(error);
    }

    @Override
    public int maxIntrinsicWidth(LayoutAware scope, List measurables, int height) {
        throw new IllegalStateException(error);
    }

    @Override
    public int minIntrinsicHeight(LayoutAware scope, List measurables, int width) {
        throw new IllegalStateException(error);
    }

    @Override
    public int maxIntrinsicHeight(LayoutAware scope, List measurables, int width) {
        throw new IllegalStateException(error);
    }
}
