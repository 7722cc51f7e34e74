/*
 * Precomputes a 101-entry easing table at class load and samples it by linear interpolation. For
 * each of 100 evenly spaced targets, the static block bisects for a curve parameter at which the
 * first cubic polynomial lands on the target. It then stores the second polynomial's value at that
 * parameter. getCurvePoint reads the table to return a value together with the local slope.
 */
package app.core;

public abstract class CubicBezierLut {
    public static final float[] LOOKUP_TABLE = new float[101];

    static {
        float[] inverseTable = new float[101];
        float low = 0.0f;
        float inverseLow = 0.0f;
        // low is not reset between targets, so each search begins at the parameter found for the
        // previous, smaller target.
        for (int i = 0; i < 100; i++) {
            float target = i / 100.0f;
            float high = 1.0f;
            float t;
            float oneMinusT;
            float weight;
            float cube;
            // Bisect the curve parameter until the curve reaches the target position.
            while (true) {
                t = (high - low) / 2.0f + low;
                oneMinusT = 1.0f - t;
                weight = t * 3.0f * oneMinusT;
                cube = t * t * t;
                float position = (t * 0.35000002f + oneMinusT * 0.175f) * weight + cube;
                // Stops once the position is within 1e-5 of the target. For target 0, the first
                // midpoint 0.5 gives 0.321875, which is above it, so high drops to 0.5 and halving
                // continues.
                if (Math.abs(position - target) < 1e-05) {
                    break;
                }
                if (position > target) {
                    high = t;
                    continue;
                }
                low = t;
            }
            LOOKUP_TABLE[i] = (oneMinusT * 0.5f + t) * weight + cube;
            float inverseHigh = 1.0f;
            float s;
            float oneMinusS;
            float inverseWeight;
            float inverseCube;
            while (true) {
                s = (inverseHigh - inverseLow) / 2.0f + inverseLow;
                oneMinusS = 1.0f - s;
                inverseWeight = s * 3.0f * oneMinusS;
                inverseCube = s * s * s;
                float position = (oneMinusS * 0.5f + s) * inverseWeight + inverseCube;
                if (Math.abs(position - target) < 1e-05) {
                    break;
                }
                if (position > target) {
                    inverseHigh = s;
                    continue;
                }
                inverseLow = s;
            }
            inverseTable[i] = (s * 0.35000002f + oneMinusS * 0.175f) * inverseWeight + inverseCube;
        }
        // The last entry is pinned to exactly 1 rather than bisected, so full input maps to full
        // output.
        inverseTable[100] = 1.0f;
        LOOKUP_TABLE[100] = 1.0f;
    }

    public static SplinePoint getCurvePoint(float f) {
        float slope = 0.0f;
        float value = 1.0f;
        float clamped = PeopleButtons.coerceIn(f, 0.0f, 1.0f);
        // i is the table cell at or below the input. For example, 0.257 gives i = 25 and
        // interpolates between entries 25 and 26 at 0.7 of the way.
        int i = (int) (100.0f * clamped);
        // At input 1, i is 100, so no interpolation happens and the defaults, value 1 and slope 0,
        // are returned.
        if (i < 100) {
            float start = i / 100.0f;
            int next = i + 1;
            float[] table = LOOKUP_TABLE;
            float startValue = table[i];
            // The slope is the rise between neighbouring entries divided by the 0.01 step between
            // them.
            slope = (table[next] - startValue) / ((next / 100.0f) - start);
            value = ((clamped - start) * slope) + startValue;
        }
        return new SplinePoint(value, slope);
    }
}
