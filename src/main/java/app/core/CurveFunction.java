/*
 * Evaluates one of eight curves over a shared CurveParams, chosen by kind. Kinds 0, 1, 4 and 5 are
 * handled by SplineTables. Kinds 2, 3, 6 and 7 compute a curve inline that is linear below a knee
 * and a power function above it.
 */
package app.core;

public final class CurveFunction implements CurveEvaluator {
    public final int kind;
    public final CurveParams params;

    public CurveFunction(CurveParams curveParams, int kind) {
        this.kind = kind;
        this.params = curveParams;
    }

    @Override
    public final double evaluate(double d) {
        CurveParams curveParams = this.params;
        switch (this.kind) {
            case 0:
                return SplineTables.evaluateA(curveParams, d);
            case 1:
                return SplineTables.evaluateB(curveParams, d);
            case 2:
                // Below knee the value is slope * d; at or above knee it is (scale * d + shift)
                // raised to exponent. Kind 3 adds linearOffset or powerOffset to the matching
                // branch.
                return d >= curveParams.knee ? Math.pow((curveParams.scale * d) + curveParams.shift, curveParams.exponent) : curveParams.slope * d;
            case 3:
                return d >= curveParams.knee ? Math.pow((curveParams.scale * d) + curveParams.shift, curveParams.exponent) + curveParams.powerOffset : (curveParams.slope * d) + curveParams.linearOffset;
            case 4:
                return SplineTables.evaluateC(curveParams, d);
            case 5:
                return SplineTables.evaluateD(curveParams, d);
            case 6:
                // Each branch of kind 6 solves the matching branch of kind 2 for d, and kind 7
                // does the same for kind 3. The break point moves to knee * slope, where the
                // linear branch of the forward curve ends.
                return d < curveParams.knee * curveParams.slope ? d / curveParams.slope : (Math.pow(d, 1.0d / curveParams.exponent) - curveParams.shift) / curveParams.scale;
            default:
                return d < curveParams.knee * curveParams.slope ? (d - curveParams.linearOffset) / curveParams.slope : (Math.pow(d - curveParams.powerOffset, 1.0d / curveParams.exponent) - curveParams.shift) / curveParams.scale;
        }
    }
}
