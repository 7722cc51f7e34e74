/*
 * Adapts an android.graphics.Path to a small drawing API: rounded rectangles, lines, bounds,
 * boolean path operations, fill rules and translation. A RectF, an eight-float radii array and a
 * Matrix are allocated on first use and reused on later calls. As a result, addRoundRect and
 * getBounds both overwrite the same bounds object. Sizes and offsets arrive as two floats packed
 * into one long.
 */
package app.core;

import android.graphics.Matrix;
import android.graphics.Path;
import android.graphics.RectF;

public final class AndroidPath {
    public RectF bounds;
    public final Path path;
    public float[] radii;
    public Matrix matrix;

    public AndroidPath(final Path path) {
        this.path = path;
    }

    /**
     * Appends the rectangle to whatever the path already holds.
     */
    public static void addRoundRect(final AndroidPath androidPath, final RoundRectData roundRectData) {
        RectF bounds;
        if ((bounds = androidPath.bounds) == null) {
            bounds = new RectF();
            androidPath.bounds = bounds;
        }
        final float a = roundRectData.left;
        final long h = roundRectData.bottomLeftRadius;
        final long g = roundRectData.bottomRightRadius;
        final long f = roundRectData.topRightRadius;
        final long e = roundRectData.topLeftRadius;
        bounds.set(a, roundRectData.top, roundRectData.right, roundRectData.bottom);
        float[] radii;
        if ((radii = androidPath.radii) == null) {
            radii = new float[8];
            androidPath.radii = radii;
        }
        // Each corner radius packs x in the high and y in the low 32 bits.
        radii[0] = Float.intBitsToFloat((int)(e >> 32));
        radii[1] = Float.intBitsToFloat((int)(e & 0xFFFFFFFFL));
        radii[2] = Float.intBitsToFloat((int)(f >> 32));
        radii[3] = Float.intBitsToFloat((int)(f & 0xFFFFFFFFL));
        radii[4] = Float.intBitsToFloat((int)(g >> 32));
        radii[5] = Float.intBitsToFloat((int)(g & 0xFFFFFFFFL));
        radii[6] = Float.intBitsToFloat((int)(h >> 32));
        radii[7] = Float.intBitsToFloat((int)(h & 0xFFFFFFFFL));
        // Corners go in the order Android's addRoundRect expects: top-left, top-right,
        // bottom-right, bottom-left, each as x then y. The contour is added counter-clockwise.
        final Path path = androidPath.path;
        final RectF bounds2 = androidPath.bounds;
        final float[] array = androidPath.radii;
        path.addRoundRect(bounds2, array, Path.Direction.CCW);
    }

    public final RectBounds getBounds() {
        RectF rectF;
        if ((rectF = this.bounds) == null) {
            rectF = new RectF();
            this.bounds = rectF;
        }
        this.path.computeBounds(rectF, true);
        // The values are copied into a new RectBounds, so later reuse of the scratch RectF does
        // not change the returned result.
        return new RectBounds(rectF.left, rectF.top, rectF.right, rectF.bottom);
    }

    public final void lineTo(final float n, final float n2) {
        this.path.lineTo(n, n2);
    }

    /**
     * Codes map as follows: 0 to DIFFERENCE, 1 to INTERSECT, 2 to UNION, 4 to REVERSE_DIFFERENCE,
     * and any other value, such as 3, to XOR. The result replaces this path's contents, and the
     * return value is Path.op's success flag.
     */
    public final boolean combine(final AndroidPath first, final AndroidPath second, final int n) {
        Path.Op op;
        if (n == 0) {
            op = Path.Op.DIFFERENCE;
        }
        else if (n == 1) {
            op = Path.Op.INTERSECT;
        }
        else if (n == 4) {
            op = Path.Op.REVERSE_DIFFERENCE;
        }
        else if (n == 2) {
            op = Path.Op.UNION;
        }
        else {
            op = Path.Op.XOR;
        }
        // The parameters are already typed AndroidPath, so these checks fail only for null, which
        // is handed to Require.error.
        if (first instanceof AndroidPath) {
            final Path path = first.path;
            if (second instanceof AndroidPath) {
                return this.path.op(path, second.path, op);
            }
            Require.error("Unable to obtain android.graphics.Path");
            return false;
        }
        else {
            Require.error("Unable to obtain android.graphics.Path");
            return false;
        }
    }

    public final void reset() {
        this.path.reset();
    }

    public final void setFillType(final int n) {
        Path.FillType fillType;
        // Only code 1 selects even-odd; every other value gives non-zero winding.
        if (n == 1) {
            fillType = Path.FillType.EVEN_ODD;
        }
        else {
            fillType = Path.FillType.WINDING;
        }
        this.path.setFillType(fillType);
    }

    public final void translate(final long n) {
        Matrix matrix;
        if ((matrix = this.matrix) == null) {
            this.matrix = new Matrix();
        }
        else {
            matrix.reset();
        }
        final Matrix matrix2 = this.matrix;
        // The offset is unpacked as x from the high 32 bits and y from the low 32 bits, and the
        // path is transformed in place.
        matrix2.setTranslate(Float.intBitsToFloat((int)(n >> 32)), Float.intBitsToFloat((int)(n & 0xFFFFFFFFL)));
        final Matrix matrix3 = this.matrix;
        this.path.transform(matrix3);
    }
}
