/*
 * Stand-in for Compose animation's LinearEasing: progress equals time.
 */
package app.core;

public final class LinearEasing implements Easing {
    public static final LinearEasing INSTANCE = new LinearEasing();

    private LinearEasing() {
    }

    @Override
    public float transform(float fraction) {
        return fraction;
    }
}
