/*
 * Maps a value through a power curve, clamping negative inputs to zero, with mode choosing the
 * root or the power.
 */
package app.core;

public final class PowerCurve implements Curve
{
    public final int mode;
    public final double exponent;
    
    public PowerCurve(final double exponent, final int mode) {
        this.mode = mode;
        this.exponent = exponent;
    }
    
    @Override
    public final double apply(final double x) {
        switch (this.mode) {
            case 0: {
                // Mode 0 takes the exponent-th root: an exponent of 2 turns 9 into 3.
                return Math.pow((x < 0.0) ? 0.0 : x, 1.0 / this.exponent);
            }
            default: {
                return Math.pow((x < 0.0) ? 0.0 : x, this.exponent);
            }
        }
    }
}
