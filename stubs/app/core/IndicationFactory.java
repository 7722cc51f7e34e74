/*
 * Default of the local indication (foundation.c.a): no indication, so a clickable that takes the
 * local one shows no press effect until a theme provides one.
 */
package app.core;

public final class IndicationFactory implements Supplier2 {
    public final int variant;

    public IndicationFactory(int variant) {
        this.variant = variant;
    }

    @Override
    public final Object invoke() {
        return null;
    }
}
