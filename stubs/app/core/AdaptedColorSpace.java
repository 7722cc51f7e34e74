/*
 * Stand-in for Compose UI's ColorSpace.adapt to the D50 white point (Bradford chromatic
 * adaptation), as a colour transform connects an RGB space: the space's XYZ values are moved from
 * its own white point to D50 and back again on the way in.
 */
package app.core;

public final class AdaptedColorSpace extends RgbColorSpace {
    private static final WhitePointValue D50 = new WhitePointValue(0.34567f, 0.35850f);
    private static final float[] BRADFORD = {0.8951f, 0.2664f, -0.1614f, -0.7502f, 1.7135f, 0.0367f, 0.0389f, -0.0685f, 1.0296f};
    private static final float[] BRADFORD_INVERSE = {0.9869929f, -0.1470543f, 0.1599627f, 0.4323053f, 0.5183603f, 0.0492912f, -0.0085287f, 0.0400428f, 0.9684867f};

    private final RgbColorSpace space;
    private final float[] toD50;
    private final float[] fromD50;

    private AdaptedColorSpace(RgbColorSpace space) {
        super(space.id, space.model, space.name, D50);
        this.space = space;
        this.toD50 = adaptation(space.whitePoint.toXyz(), D50.toXyz());
        this.fromD50 = adaptation(D50.toXyz(), space.whitePoint.toXyz());
    }

    /** The space seen from D50; one whose white point is D50 already is returned as it is. */
    public static ColorSpace adapt(ColorSpace space) {
        RgbColorSpace rgb = (RgbColorSpace) space;
        if (rgb.whitePoint.x == D50.x && rgb.whitePoint.y == D50.y) {
            return space;
        }
        return new AdaptedColorSpace(rgb);
    }

    // Bradford^-1 * diag(LMS of the destination white / LMS of the source white) * Bradford.
    private static float[] adaptation(float[] sourceWhite, float[] destinationWhite) {
        float[] source = times(BRADFORD, sourceWhite);
        float[] destination = times(BRADFORD, destinationWhite);
        float[] scaled = new float[9];
        for (int row = 0; row < 3; row++) {
            for (int column = 0; column < 3; column++) {
                scaled[row * 3 + column] = BRADFORD[row * 3 + column] * destination[row] / source[row];
            }
        }
        float[] result = new float[9];
        for (int row = 0; row < 3; row++) {
            for (int column = 0; column < 3; column++) {
                float sum = 0f;
                for (int k = 0; k < 3; k++) {
                    sum += BRADFORD_INVERSE[row * 3 + k] * scaled[k * 3 + column];
                }
                result[row * 3 + column] = sum;
            }
        }
        return result;
    }

    private static float[] times(float[] matrix, float[] v) {
        return new float[]{
            matrix[0] * v[0] + matrix[1] * v[1] + matrix[2] * v[2],
            matrix[3] * v[0] + matrix[4] * v[1] + matrix[5] * v[2],
            matrix[6] * v[0] + matrix[7] * v[1] + matrix[8] * v[2],
        };
    }

    private float[] xyz(float v0, float v1, float v2) {
        long xy = space.toXy(v0, v1, v2);
        return times(toD50, new float[]{IntPacking.highFloat(xy), IntPacking.lowFloat(xy), space.toZ(v0, v1, v2)});
    }

    @Override
    public float getMinValue(int component) {
        return space.getMinValue(component);
    }

    @Override
    public float getMaxValue(int component) {
        return space.getMaxValue(component);
    }

    @Override
    public long toXy(float v0, float v1, float v2) {
        float[] xyz = xyz(v0, v1, v2);
        return IntPacking.packFloats(xyz[0], xyz[1]);
    }

    @Override
    public float toZ(float v0, float v1, float v2) {
        return xyz(v0, v1, v2)[2];
    }

    @Override
    public long fromXyz(float x, float y, float z, float alpha, BaseColorSpace colorSpace) {
        float[] own = times(fromD50, new float[]{x, y, z});
        return space.xyzaToColor(own[0], own[1], own[2], alpha, colorSpace);
    }
}
