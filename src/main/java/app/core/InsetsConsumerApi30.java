/*
 * Produces WindowInsetsCompat values through a platform WindowInsets.Builder. The builder starts
 * as a copy of the given insets when they convert to platform insets, and starts empty otherwise.
 * Each setter converts compat Insets to platform Insets and writes them into the one shared
 * builder. build() calls applyInsets() first, then wraps the builder's result.
 */
package app.core;

import android.view.WindowInsets;

public class InsetsConsumerApi30 extends InsetsConsumer {
    public final WindowInsets.Builder builder;

    public InsetsConsumerApi30(WindowInsetsCompat windowInsetsCompat) {
        super(windowInsetsCompat);
        WindowInsets platformWindowInsets = windowInsetsCompat.toWindowInsets();
        this.builder = platformWindowInsets != null ? WindowInsetsBuilders.createBuilder(platformWindowInsets) : WindowInsetsBuilders.newBuilder();
    }

    @Override
    public WindowInsetsCompat build() {
        applyInsets();
        WindowInsetsCompat compatWrap = WindowInsetsCompat.toWindowInsetsCompat(this.builder.build(), null);
        // The consumed insets held by the superclass are carried over onto the new wrapper,
        // because the platform builder does not store them.
        compatWrap.mImpl.setOverriddenInsets(this.consumedInsets);
        return compatWrap;
    }

    @Override
    public void setSystemWindowInsets(Insets insets) {
        WindowInsetsBuilders.setSystemWindowInsets(this.builder, insets.toPlatformInsets());
    }

    @Override
    public void setStableInsets(Insets insets) {
        WindowInsetsBuilders.setStableInsets(this.builder, insets.toPlatformInsets());
    }

    @Override
    public void setSystemGestureInsets(Insets insets) {
        WindowInsetsBuilders.setSystemGestureInsets(this.builder, insets.toPlatformInsets());
    }

    @Override
    public void setTappableElementInsets(Insets insets) {
        WindowInsetsBuilders.setTappableElementInsets(this.builder, insets.toPlatformInsets());
    }

    @Override
    public void setMandatorySystemGestureInsets(Insets insets) {
        WindowInsetsBuilders.setMandatorySystemGestureInsets(this.builder, insets.toPlatformInsets());
    }

    /**
     * The no-argument form skips the compat source entirely and starts from an empty builder.
     */
    public InsetsConsumerApi30() {
        this.builder = WindowInsetsBuilders.newBuilder();
    }
}
