/*
 * The Compose runtime's updateChangedFlags by letter (N); see Bits.updateChangedFlags. I is
 * rememberVectorPainter.
 */
package app.core;

public final class ty1 {
    private ty1() {
    }

    public static int N(int flags) {
        return Bits.updateChangedFlags(flags);
    }

    /** rememberVectorPainter (I): a painter of vector at the composition's density. */
    public static VectorPainter I(ImageVector vector, Composer composer) {
        Object density = composer.j(AndroidLocals.LocalDensity);
        return new VectorPainter(vector, density instanceof Density ? ((Density) density).getDensity() : 1f);
    }
}
