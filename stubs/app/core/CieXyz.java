/*
 * Stands in for the material colour utilities' conversion from CIE XYZ (D65, Y up to 100) back to
 * an sRGB ARGB colour.
 */
package app.core;

public final class CieXyz {
    static final float[][] XYZ_TO_SRGB = {
            {3.2413774F, -1.5376652F, -0.49885368F},
            {-0.9691452F, 1.8758854F, 0.041565856F},
            {0.05562094F, -0.20395525F, 1.0571799F}};

    public static int argbFromXyz(float x, float y, float z) {
        float[][] m = XYZ_TO_SRGB;
        int r = delinearized(m[0][0] * x + m[0][1] * y + m[0][2] * z);
        int g = delinearized(m[1][0] * x + m[1][1] * y + m[1][2] * z);
        int b = delinearized(m[2][0] * x + m[2][1] * y + m[2][2] * z);
        return 0xFF000000 | (r << 16) | (g << 8) | b;
    }

    // A linear channel (0 to 100) back to its 8-bit sRGB value.
    static int delinearized(float linear) {
        double normalized = linear / 100.0;
        double encoded = normalized <= 0.0031308 ? normalized * 12.92 : 1.055 * Math.pow(normalized, 1.0 / 2.4) - 0.055;
        return (int) Math.max(0, Math.min(255, Math.round(encoded * 255.0)));
    }
}
