/*
 * Stands in for the parameters of an ICC parametric transfer curve as CurveFunction reads them:
 * y = (scale * x + shift) ^ exponent + powerOffset for x >= knee, else slope * x + linearOffset.
 * The HLG and PQ curves (SplineTables) reuse the same seven numbers.
 */
package app.core;

public final class CurveParams {
    public final double scale;
    public final double shift;
    public final double slope;
    public final double knee;
    public final double linearOffset;
    public final double powerOffset;
    public final double exponent;

    public CurveParams(double scale, double shift, double slope, double knee, double linearOffset, double powerOffset, double exponent) {
        this.scale = scale;
        this.shift = shift;
        this.slope = slope;
        this.knee = knee;
        this.linearOffset = linearOffset;
        this.powerOffset = powerOffset;
        this.exponent = exponent;
    }
}
