/*
 * Computes an overscroll offset by moving the given offset back by an amount based on the
 * container size.
 */
package app.core;

public final class DecayCurveSpring implements Overscroll {

    @Override
    public final float clampOverscroll(float offset, float size, float containerSize) {
        float fAbs = Math.abs((offset + size) - offset);
        float target = (containerSize * 0.3f) - (fAbs * 0.0f);
        // Example: offset 10, size 50 and container 100 give a target of 30. Since 100 - 30 is not
        // below 50, the result is 10 - 30 = -20.
        return offset - ((fAbs <= containerSize && containerSize - target < fAbs) ? containerSize - fAbs : target);
    }
}
