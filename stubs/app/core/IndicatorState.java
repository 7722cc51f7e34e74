/*
 * Stand-in for Compose material's PullToRefreshState as ComposableIconLambda's indicator reads it:
 * how far the pull has gone, as a fraction of the refresh threshold.
 */
package app.core;

public interface IndicatorState {
    float getDistanceFraction();
}
