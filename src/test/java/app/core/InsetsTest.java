package app.core;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

// Insets from padding values combine through the first commit's union and clamped difference,
// whichever name of the density and layout direction the caller holds.
public class InsetsTest {
    @Test
    public void unionTakesTheLargerAndDifferenceNeverGoesNegative() {
        DensityImpl density = new DensityImpl(2f, 1f);
        IntrinsicMeasurer wide = new PaddingValuesModifier(new PaddingSpec(16f, 4f, 8f, 0f));
        IntrinsicMeasurer tall = new PaddingValuesModifier(new PaddingSpec(4f, 12f, 8f, 6f));

        IntrinsicMeasurer union = new IntrinsicMax(wide, tall);
        assertEquals(32, union.getLeft((PixelDensity) density, LayoutDirection.Ltr));
        assertEquals(24, union.getTop(density));
        assertEquals(12, union.getBottom(density));

        IntrinsicMeasurer difference = new ClampedDifference(wide, tall);
        assertEquals(24, difference.getLeft((ScreenDensity) density, (LayoutDir) LayoutDirection.Ltr));
        assertEquals(0, difference.getTop(density));
        // In right-to-left layouts start and end swap sides.
        assertEquals(0, difference.getLeft((ScreenDensity) density, (LayoutDir) LayoutDirection.Rtl));
        assertEquals(24, difference.getRight((ScreenDensity) density, (LayoutDir) LayoutDirection.Rtl));
    }
}
