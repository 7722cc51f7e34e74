/*
 * Stand-in for Compose animation's CubicBezierEasing under its shrunk name: the curve from (0, 0)
 * to (1, 1) with control points (a, b) and (c, d); transform finds the curve's x for the time
 * fraction and returns its y.
 */
package app.core;

public class o03 implements Easing {
    private final float a;
    private final float b;
    private final float c;
    private final float d;

    public o03(float a, float b, float c, float d) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
    }

    private static float bezier(float p1, float p2, float t) {
        float u = 1.0f - t;
        return 3.0f * u * u * t * p1 + 3.0f * u * t * t * p2 + t * t * t;
    }

    @Override
    public float transform(float fraction) {
        if (fraction <= 0.0f || fraction >= 1.0f) {
            return fraction;
        }
        float low = 0.0f;
        float high = 1.0f;
        float t = fraction;
        for (int i = 0; i < 32; i++) {
            t = (low + high) / 2.0f;
            if (bezier(a, c, t) < fraction) {
                low = t;
            } else {
                high = t;
            }
        }
        return bezier(b, d, t);
    }
}
