/*
 * Compose animation's easing curves under the holder name Defaults3 reads them from.
 */
package app.core;

public final class EasingCurves {
    public static final Easing LINEAR = LinearEasing.INSTANCE;

    private EasingCurves() {
    }
}
