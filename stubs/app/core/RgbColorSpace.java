/*
 * Stand-in for Compose UI's Rgb colour space as far as colour transforms read it: an RGB space
 * with its white point.
 */
package app.core;

public abstract class RgbColorSpace extends BaseColorSpace {
    public final WhitePointValue whitePoint;

    protected RgbColorSpace(int id, long model, String name, WhitePointValue whitePoint) {
        super(id, model, name);
        this.whitePoint = whitePoint;
    }
}
