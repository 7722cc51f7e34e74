/*
 * Stand-in for Compose UI's ProgressBarRangeInfo under its shrunk name: a the current value, b the
 * range; c is the indeterminate one.
 */
package app.core;

public final class ar2 {
    public static final ar2 c = new ar2(0f, new d80(0f, 0f));

    public final float a;
    public final d80 b;

    public ar2(float current, d80 range) {
        this.a = current;
        this.b = range;
    }
}
