/*
 * Stands in for the platform WindowInsets.Builder calls of AndroidX Core's insets builders.
 */
package app.core;

import android.view.WindowInsets;

public final class WindowInsetsBuilders {
    private WindowInsetsBuilders() {
    }

    public static WindowInsets.Builder newBuilder() {
        return new WindowInsets.Builder();
    }

    public static WindowInsets.Builder createBuilder(WindowInsets insets) {
        return new WindowInsets.Builder(insets);
    }

    public static void setSystemWindowInsets(WindowInsets.Builder builder, android.graphics.Insets insets) {
        builder.setInsets(WindowInsets.Type.systemBars(), insets);
    }

    public static void setStableInsets(WindowInsets.Builder builder, android.graphics.Insets insets) {
        builder.setInsetsIgnoringVisibility(WindowInsets.Type.systemBars(), insets);
    }

    public static void setSystemGestureInsets(WindowInsets.Builder builder, android.graphics.Insets insets) {
        builder.setInsets(WindowInsets.Type.systemGestures(), insets);
    }

    public static void setTappableElementInsets(WindowInsets.Builder builder, android.graphics.Insets insets) {
        builder.setInsets(WindowInsets.Type.tappableElement(), insets);
    }

    public static void setMandatorySystemGestureInsets(WindowInsets.Builder builder, android.graphics.Insets insets) {
        builder.setInsets(WindowInsets.Type.mandatorySystemGestures(), insets);
    }
}
