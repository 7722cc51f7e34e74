/*
 * Converts colours between packed sRGB ARGB ints and the CAM16 colour appearance model. fromArgb
 * runs the forward model: it linearizes the channels, maps them to XYZ and then to cone space, and
 * applies adaptation and nonlinear compression. From there it forms opponent axes, hue, lightness
 * J and chroma, and the log-compressed colourfulness used for aStar and bStar. fromJch builds the
 * same fields directly from J, chroma and hue. toArgb runs the model backwards under the given
 * conditions and returns to ARGB through XYZ.
 */
package app.core;

import android.graphics.Color;

/**
 * Instances are immutable and hold only derived values; both factories use
 * ViewingConditions.DEFAULT.
 */
public final class Cam16 {
    /**
     * In degrees; fromArgb always gives a value in [0, 360), while fromJch stores whatever hue it
     * is given.
     */
    public final float hue;
    public final float chroma;
    public final float jLightness;
    /**
     * Despite its name this holds 1.7·J/(0.007·J+1); for example, J = 50 gives 85/1.35 ≈ 62.96.
     */
    public final float qBrightness;
    public final float aStar;
    public final float bStar;

    public Cam16(float hue, float chroma, float jLightness, float qBrightness, float aStar, float bStar) {
        this.hue = hue;
        this.chroma = chroma;
        this.jLightness = jLightness;
        this.qBrightness = qBrightness;
        this.aStar = aStar;
        this.bStar = bStar;
    }

    public static Cam16 fromArgb(int argb) {
        ViewingConditions conditions = ViewingConditions.DEFAULT;
        float red = Cleanup.linearized(Color.red(argb));
        float green = Cleanup.linearized(Color.green(argb));
        float blue = Cleanup.linearized(Color.blue(argb));
        float[][] rgbToXyz = Cleanup.SRGB_TO_XYZ;
        float[] xRow = rgbToXyz[0];
        float x0 = xRow[0] * red;
        float x1 = xRow[1] * green + x0;
        float x = xRow[2] * blue + x1;
        float[] yRow = rgbToXyz[1];
        float y0 = yRow[0] * red;
        float y1 = yRow[1] * green + y0;
        float y = yRow[2] * blue + y1;
        float[] zRow = rgbToXyz[2];
        float z0 = red * zRow[0];
        float z1 = green * zRow[1] + z0;
        float z = blue * zRow[2] + z1;
        float[][] xyzToCone = Cleanup.XYZ_TO_CAM16RGB;
        float[] rRow = xyzToCone[0];
        float r0 = rRow[0] * x;
        float r1 = rRow[1] * y + r0;
        float rCone = rRow[2] * z + r1;
        float[] gRow = xyzToCone[1];
        float g0 = gRow[0] * x;
        float g1 = gRow[1] * y + g0;
        float gCone = gRow[2] * z + g1;
        float[] bRow = xyzToCone[2];
        float b0 = x * bRow[0];
        float b1 = y * bRow[1] + b0;
        float bCone = z * bRow[2] + b1;
        float[] rgbD = conditions.rgbD;
        float flRoot = conditions.flRoot;
        float surround = conditions.surround;
        float aw = conditions.aw;
        float rD = rgbD[0] * rCone;
        float gD = rgbD[1] * gCone;
        float bD = rgbD[2] * bCone;
        float fl = conditions.fl;
        // Each adapted channel is compressed as a magnitude, and its sign is restored afterwards.
        // This keeps negative channels symmetric; a zero channel stays zero.
        float rAF = (float) Math.pow(Math.abs(rD) * fl / 100.0, 0.42);
        float gAF = (float) Math.pow(Math.abs(gD) * fl / 100.0, 0.42);
        float bAF = (float) Math.pow(Math.abs(bD) * fl / 100.0, 0.42);
        float rA = Math.signum(rD) * 400.0F * rAF / (rAF + 27.13F);
        float gA = Math.signum(gD) * 400.0F * gAF / (gAF + 27.13F);
        float bA = Math.signum(bD) * 400.0F * bAF / (bAF + 27.13F);
        double bADouble = bA;
        float a = (float) (gA * -12.0 + rA * 11.0 + bADouble) / 11.0F;
        float b = (float) (rA + gA - bADouble * 2.0) / 9.0F;
        float gA20 = gA * 20.0F;
        float u = (21.0F * bA + (rA * 20.0F + gA20)) / 20.0F;
        float p2 = (rA * 40.0F + gA20 + bA) / 20.0F;
        // atan2 yields degrees in (-180, 180], so adding 360 to negatives gives [0, 360); for
        // example, -90 becomes 270.
        float hueDegrees = (float) Math.atan2(b, a) * 180.0F / 3.1415927F;
        if (hueDegrees < 0.0F) {
            hueDegrees += 360.0F;
        } else if (hueDegrees >= 360.0F) {
            hueDegrees -= 360.0F;
        }
        float hueRadians = 3.1415927F * hueDegrees / 180.0F;
        float j = (float) Math.pow(p2 * conditions.nbb / aw, conditions.z * surround) * 100.0F;
        Math.sqrt(j / 100.0F);
        float awPlusFour = aw + 4.0F;
        // Hues below 20.14 degrees are shifted up by 360 before the eccentricity cosine, so the
        // factor is computed on a continuous range.
        float t = (float) (Math.cos((hueDegrees < 20.14 ? 360.0F + hueDegrees : hueDegrees) * 3.141592653589793 / 180.0 + 2.0) + 3.8)
                * 0.25F * 3846.1538F * conditions.nc * conditions.ncb * (float) Math.sqrt(b * b + a * a) / (u + 0.305F);
        float alpha = (float) Math.pow(1.64 - Math.pow(0.29, conditions.n), 0.73) * (float) Math.pow(t, 0.9);
        // Chroma scales alpha by the square root of J/100; at J = 100 chroma equals alpha, and at
        // J = 0 it is zero.
        float chroma = alpha * (float) Math.sqrt(j / 100.0);
        Math.sqrt(alpha * surround / awPlusFour);
        // M* = ln(1 + 0.0228·M)·43.85965, where M = flRoot·chroma and 43.85965 ≈ 1/0.0228. aStar
        // and bStar then place M* along the hue angle.
        float mStar = (float) Math.log(flRoot * chroma * 0.0228F + 1.0F) * 43.85965F;
        double hueRad = hueRadians;
        float aStar = mStar * (float) Math.cos(hueRad);
        float bStar = mStar * (float) Math.sin(hueRad);
        return new Cam16(hueDegrees, chroma, j, 1.7F * j / (0.007F * j + 1.0F), aStar, bStar);
    }

    /**
     * Takes J, chroma and hue in degrees and derives M*, aStar and bStar exactly as fromArgb does,
     * without checking the ranges of its inputs.
     */
    public static Cam16 fromJch(float j, float c, float h) {
        ViewingConditions conditions = ViewingConditions.DEFAULT;
        float surround = conditions.surround;
        double jRatio = j / 100.0;
        Math.sqrt(jRatio);
        float awPlusFour = conditions.aw + 4.0F;
        float m = conditions.flRoot * c;
        Math.sqrt(c / (float) Math.sqrt(jRatio) * conditions.surround / awPlusFour);
        float mStar = (float) Math.log(m * 0.0228 + 1.0) * 43.85965F;
        double hueRadians = 3.1415927F * h / 180.0F;
        float aStar = mStar * (float) Math.cos(hueRadians);
        float bStar = mStar * (float) Math.sin(hueRadians);
        return new Cam16(h, c, j, 1.7F * j / (0.007F * j + 1.0F), aStar, bStar);
    }

    public final int toArgb(ViewingConditions conditions) {
        float chroma = this.chroma;
        float j = this.jLightness;
        double jDouble;
        float alpha;
        // A zero chroma or zero J gives alpha 0. Then t, gamma, a and b are all zero, and the
        // result is a neutral grey of the given lightness.
        if (chroma != 0.0 && (jDouble = j) != 0.0) {
            alpha = chroma / (float) Math.sqrt(jDouble / 100.0);
        } else {
            alpha = 0.0F;
        }
        double alphaDouble = alpha;
        float n = conditions.n;
        float fl = conditions.fl;
        // This inverts the chroma formula: the exponent 1.1111 is 1/0.9, undoing the t^0.9 step of
        // the forward path.
        float t = (float) Math.pow(alphaDouble / Math.pow(1.64 - Math.pow(0.29, n), 0.73), 1.1111111111111112);
        double hueRadians = hue * 3.1415927F / 180.0F;
        float eHue = (float) (Math.cos(2.0 + hueRadians) + 3.8) * 0.25F;
        // The achromatic response is recovered from J by inverting the power law of fromArgb.
        float ac = conditions.aw * (float) Math.pow(j / 100.0, 1.0 / conditions.surround / conditions.z);
        float p1 = eHue * 3846.1538F * conditions.nc * conditions.ncb;
        float p2 = ac / conditions.nbb;
        float hSin = (float) Math.sin(hueRadians);
        float hCos = (float) Math.cos(hueRadians);
        float gamma = (0.305F + p2) * 23.0F * t / (t * 108.0F * hSin + (11.0F * t * hCos + p1 * 23.0F));
        float a = hCos * gamma;
        float b = gamma * hSin;
        float p2Scaled = p2 * 460.0F;
        // These weighted sums, each divided by 1403, recover the three compressed cone responses
        // from p2, a and b.
        float rA = (288.0F * b + (451.0F * a + p2Scaled)) / 1403.0F;
        float gA = (p2Scaled - 891.0F * a - 261.0F * b) / 1403.0F;
        float bA = (p2Scaled - a * 220.0F - b * 6300.0F) / 1403.0F;
        // This inverts the compression, and 2.381 is 1/0.42. The max with zero keeps the base from
        // going negative when a response reaches 400 or more.
        float rCBase = (float) Math.max(0.0, Math.abs(rA) * 27.13 / (400.0 - Math.abs(rA)));
        float rSign = Math.signum(rA);
        float flScale = 100.0F / fl;
        float rC = rSign * flScale * (float) Math.pow(rCBase, 2.380952380952381);
        float gCBase = (float) Math.max(0.0, Math.abs(gA) * 27.13 / (400.0 - Math.abs(gA)));
        float gC = Math.signum(gA) * flScale * (float) Math.pow(gCBase, 2.380952380952381);
        float bCBase = (float) Math.max(0.0, Math.abs(bA) * 27.13 / (400.0 - Math.abs(bA)));
        float bC = Math.signum(bA) * flScale * (float) Math.pow(bCBase, 2.380952380952381);
        float[] rgbD = conditions.rgbD;
        // Dividing by rgbD undoes the adaptation applied in fromArgb, before the cone values are
        // mapped back to XYZ.
        float rF = rC / rgbD[0];
        float gF = gC / rgbD[1];
        float bF = bC / rgbD[2];
        float[][] coneToXyz = Cleanup.CAM16RGB_TO_XYZ;
        float[] xRow = coneToXyz[0];
        float x0 = xRow[0] * rF;
        float x1 = xRow[1] * gF + x0;
        float x = xRow[2] * bF + x1;
        float[] yRow = coneToXyz[1];
        float y0 = yRow[0] * rF;
        float y1 = yRow[1] * gF + y0;
        float y = yRow[2] * bF + y1;
        float[] zRow = coneToXyz[2];
        float z0 = rF * zRow[0];
        float z1 = gF * zRow[1] + z0;
        return CieXyz.argbFromXyz(x, y, bF * zRow[2] + z1);
    }
}
