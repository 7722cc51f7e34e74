/*
 * Provides a constant density of 1.0 from a FixedDensity. The other context methods pass straight
 * to operation.e or to Alignment2 helpers, with this as the receiver.
 */
package app.core;

import app.core.sb1;
import app.core.vl0;

public final class DensityHolder implements DensityScope {
    public final FixedDensity density = new FixedDensity(1.0f);

    @Override
    public final Object I(Object obj, sb1 operation) {
        return operation.e(obj, this);
    }

    @Override
    public final vl0 i(ContextKey2 key) {
        return Alignment2.elementFor(this, key);
    }

    @Override
    public final float getDensity() {
        return this.density.getValue();
    }

    @Override
    public final vl0 G(vl0 context) {
        return Alignment2.timesImpl(this, context);
    }

    @Override
    public final ContextElement k(ContextKey2 key) {
        return Alignment2.plusImpl(this, key);
    }
}
