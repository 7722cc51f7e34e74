/*
 * Stands in for the HDR transfer curves of Compose UI graphics colour spaces, with their
 * constants packed into CurveParams: the hybrid log-gamma encode (A) and decode (B) and the
 * perceptual quantizer encode (C) and decode (D). Signs are kept, so negative inputs mirror.
 */
package app.core;

public final class SplineTables {
    // HLG encode: r * x^g up to 1, then a * ln(x - b) + c, after dividing by the peak (1 + f).
    public static double evaluateA(CurveParams p, double x) {
        double sign = x < 0 ? -1.0 : 1.0;
        double v = x * sign / (p.powerOffset + 1.0);
        double r = 1.0 / p.scale;
        double g = 1.0 / p.shift;
        double a = 1.0 / p.slope;
        return sign * (v <= 1.0 ? r * Math.pow(v, g) : a * Math.log(v - p.knee) + p.linearOffset);
    }

    // HLG decode: the inverse of evaluateA.
    public static double evaluateB(CurveParams p, double x) {
        double sign = x < 0 ? -1.0 : 1.0;
        double v = x * sign;
        double out = v * p.scale <= 1.0 ? Math.pow(v * p.scale, p.shift) : Math.exp((v - p.linearOffset) * p.slope) + p.knee;
        return (p.powerOffset + 1.0) * sign * out;
    }

    // PQ encode: the inverse of evaluateD.
    public static double evaluateC(CurveParams p, double x) {
        double sign = x < 0 ? -1.0 : 1.0;
        double v = x * sign;
        double c = 1.0 / p.powerOffset;
        double f = 1.0 / p.slope;
        double num = Math.max(-p.scale + p.knee * Math.pow(v, c), 0.0);
        return sign * Math.pow(num / (p.shift - p.linearOffset * Math.pow(v, c)), f);
    }

    // PQ decode: ((a + b * x^c) / (d + e * x^c)) ^ f.
    public static double evaluateD(CurveParams p, double x) {
        double sign = x < 0 ? -1.0 : 1.0;
        double v = x * sign;
        double num = Math.max(p.scale + p.shift * Math.pow(v, p.slope), 0.0);
        return sign * Math.pow(num / (p.knee + p.linearOffset * Math.pow(v, p.slope)), p.powerOffset);
    }
}
