/*
 * Stand-in for Compose material's PullToRefreshDefaults.Indicator: while refreshing, or while the
 * list is pulled, a circular progress indicator on the container colour; nothing otherwise.
 */
package app.core;

import androidx.compose.foundation.BackgroundElement;

public final class IndicatorDefaults {
    public static final IndicatorDefaults INSTANCE = new IndicatorDefaults();

    private IndicatorDefaults() {
    }

    public void indicator(IndicatorState state, boolean isRefreshing, z72 modifier, long containerColor, long color,
            float threshold, Composer composer, int changed) {
        composer.startReplaceGroup(-1507226394);
        if (isRefreshing || state.getDistanceFraction() > 0f) {
            ProgressBars.circular(0f, 0, 0, Colors.isSpecified(color) ? 0 : 2, color, 0L, composer,
                    modifier.then(new BackgroundElement(containerColor, CornerShapes.rounded(50.0f))));
        }
        composer.endReplaceGroup();
    }
}
