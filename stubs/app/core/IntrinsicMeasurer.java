/*
 * Stand-in for Compose foundation's WindowInsets: the left, top, right and bottom insets in
 * pixels for a density (and a layout direction for the sides). Implementers answer under one of
 * the three sets of names their callers use; each set's defaults reach the others.
 */
package app.core;

public interface IntrinsicMeasurer {
    default int getLeft(PixelDensity density, LayoutDirection layoutDirection) {
        return minIntrinsicWidth(density, layoutDirection);
    }

    default int getTop(PixelDensity density) {
        return maxIntrinsicWidth(density);
    }

    default int getRight(PixelDensity density, LayoutDirection layoutDirection) {
        return minIntrinsicHeight(density, layoutDirection);
    }

    default int getBottom(PixelDensity density) {
        return maxIntrinsicHeight(density);
    }

    default int getLeft(ScreenDensity density, LayoutDir layoutDirection) {
        return getLeft((PixelDensity) density, (LayoutDirection) layoutDirection);
    }

    default int getTop(ScreenDensity density) {
        return getTop((PixelDensity) density);
    }

    default int getRight(ScreenDensity density, LayoutDir layoutDirection) {
        return getRight((PixelDensity) density, (LayoutDirection) layoutDirection);
    }

    default int getBottom(ScreenDensity density) {
        return getBottom((PixelDensity) density);
    }

    /** The left inset. */
    default int minIntrinsicWidth(bt0 density, uu1 layoutDirection) {
        return getLeft(ScreenDensity.of(density), (LayoutDir) layoutDirection);
    }

    /** The top inset. */
    default int maxIntrinsicWidth(bt0 density) {
        return getTop(ScreenDensity.of(density));
    }

    /** The right inset. */
    default int minIntrinsicHeight(bt0 density, uu1 layoutDirection) {
        return getRight(ScreenDensity.of(density), (LayoutDir) layoutDirection);
    }

    /** The bottom inset. */
    default int maxIntrinsicHeight(bt0 density) {
        return getBottom(ScreenDensity.of(density));
    }
}
