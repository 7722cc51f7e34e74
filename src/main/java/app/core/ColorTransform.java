/*
 * Converts a packed color from one color space to another by way of XYZ. The target space turns
 * the components into x, y and z, an optional per-component scale adjusts them, and the
 * destination space builds the output color with the source space passed along. The three-argument
 * constructor sets this up: any space whose model matches 12884901888L is replaced by
 * Alignment2.adapt first, and the scale is computed only in one narrow case.
 */
package app.core;

public class ColorTransform {
    public final ColorSpace destination;
    public final float[] adaptationScale;
    public final ColorSpace source;
    public final ColorSpace target;

    /**
     * The second space becomes source unchanged and destination after connector; the first becomes
     * target after connector. Any xyz value other than 3 leaves the scale null.
     */
    public ColorTransform(final ColorSpace colorSpace, final ColorSpace colorSpace2, int xyz) {
        this(colorSpace2, connector(colorSpace), connector(colorSpace2), adaptationScale(colorSpace, colorSpace2, xyz));
    }

    public ColorTransform(final ColorSpace source, final ColorSpace target, final ColorSpace destination, final float[] adaptationScale) {
        this.source = source;
        this.target = target;
        this.destination = destination;
        this.adaptationScale = adaptationScale;
    }

    private static ColorSpace connector(ColorSpace xyz) {
        if (AppSupport.longEquals(xyz.model, 12884901888L)) {
            xyz = Alignment2.adapt(xyz);
        }
        return xyz;
    }

    // Per-component white point scale, only when exactly one of the two spaces uses this model.
    private static float[] adaptationScale(final ColorSpace colorSpace, final ColorSpace colorSpace2, final int n) {
        float[] i = JsonFieldReader.DEFAULT_WHITE_POINT;
        if (n != 3) {
            return null;
        }
        final boolean longEquals = AppSupport.longEquals(colorSpace.model, 12884901888L);
        final boolean longEquals2 = AppSupport.longEquals(colorSpace2.model, 12884901888L);
        if (longEquals && longEquals2) {
            return null;
        }
        if (!longEquals && !longEquals2) {
            return null;
        }
        // The white point comes from whichever space matches the model. If only the first matches,
        // the scale is its white point XYZ divided by the default; if only the second matches, it
        // is the default divided by its white point.
        final WhitePointValue d = ((RgbColorSpace)((!longEquals) ? colorSpace2 : colorSpace)).whitePoint;
        float[] a;
        if (longEquals) {
            a = d.toXyz();
        }
        else {
            a = i;
        }
        if (longEquals2) {
            i = d.toXyz();
        }
        return new float[] { a[0] / i[0], a[1] / i[1], a[2] / i[2] };
    }

    public long convert(final long n) {
        final float g = Constants2.red(n);
        final float f = Constants2.green(n);
        final float d = Constants2.blue(n);
        final float c = Constants2.alpha(n);
        final ColorSpace target = this.target;
        final long d2 = target.toXy(g, f, d);
        // toXy returns two floats packed into one long, the first in the high 32 bits and the
        // second in the low 32 bits.
        final float intBitsToFloat = Float.intBitsToFloat((int)(d2 >> 32));
        final float intBitsToFloat2 = Float.intBitsToFloat((int)(d2 & 0xFFFFFFFFL));
        final float e = target.toZ(g, f, d);
        final float[] adaptationScale = this.adaptationScale;
        float n2 = intBitsToFloat;
        float n3 = intBitsToFloat2;
        float n4 = e;
        if (adaptationScale != null) {
            n2 = intBitsToFloat * adaptationScale[0];
            n3 = intBitsToFloat2 * adaptationScale[1];
            n4 = e * adaptationScale[2];
        }
        return this.destination.xyzaToColor(n2, n3, n4, c, this.source);
    }
}
