/*
 * Stands in for AndroidX Core's WindowInsetsCompat.BuilderImpl: sets each kind of inset and
 * builds the compat insets; consumedInsets holds insets set per type that the built value keeps.
 */
package app.core;

public abstract class InsetsConsumer {
    public final WindowInsetsCompat insets;
    public Insets[] consumedInsets;

    public InsetsConsumer() {
        this(new WindowInsetsCompat(null));
    }

    public InsetsConsumer(WindowInsetsCompat insets) {
        this.insets = insets;
    }

    // Writes the per-type insets into the builder before it builds; none are held here.
    public void applyInsets() {
    }

    public abstract WindowInsetsCompat build();

    public abstract void setSystemWindowInsets(Insets insets);

    public abstract void setStableInsets(Insets insets);

    public abstract void setSystemGestureInsets(Insets insets);

    public abstract void setTappableElementInsets(Insets insets);

    public abstract void setMandatorySystemGestureInsets(Insets insets);
}
