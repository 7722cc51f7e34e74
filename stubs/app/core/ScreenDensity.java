/*
 * Stand-in for Compose UI's Density under the name the insets arithmetic takes it by; see
 * Density. of gives any density under this name.
 */
package app.core;

public interface ScreenDensity extends PixelDensity {
    static ScreenDensity of(Density density) {
        if (density instanceof ScreenDensity) {
            return (ScreenDensity) density;
        }
        return new ScreenDensity() {
            @Override
            public float getDensity() {
                return density.getDensity();
            }

            @Override
            public float getFontScale() {
                return density.getFontScale();
            }
        };
    }
}
