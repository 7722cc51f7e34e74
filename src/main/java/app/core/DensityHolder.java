/*
 * Provides a constant density of 1.0 from a FixedDensity. The other context methods pass straight
 * to operation.e or to Alignment2 helpers, with this as the receiver.
 */
package app.core;

import app.core.sb1;
import app.core.vl0;
import kotlin.coroutines.CoroutineContext;

public final class DensityHolder implements DensityScope {
    public final FixedDensity density = new FixedDensity(1.0f);

    @Override
    public final Object I(Object obj, sb1 operation) {
        return operation.e(obj, this);
    }

    @Override
    public final CoroutineContext i(CoroutineContext.Key key) {
        return Alignment2.elementFor(this, key);
    }

    @Override
    public final float getDensity() {
        return this.density.getValue();
    }

    @Override
    public final CoroutineContext G(CoroutineContext context) {
        return Alignment2.timesImpl(this, context);
    }

    @Override
    public final CoroutineContext k(CoroutineContext.Key key) {
        return Alignment2.plusImpl(this, key);
    }
}
