/*
 * Stand-in for the Compose runtime's derived state: a State whose value is computed from other
 * states. This stand-in computes it again at each read, so whoever reads it also reads (and
 * follows) the states it is computed from.
 */
package app.core;

import kotlin.jvm.functions.Function0;

public final class DerivedStateCalc implements DerivedValue {
    public final Function0 calculation;
    private boolean computing;

    public DerivedStateCalc(Function0 calculation) {
        this.calculation = calculation;
    }

    @Override
    public Object getValue() {
        if (computing) {
            throw new IllegalStateException("A derived state calculation cannot read itself");
        }
        computing = true;
        try {
            return calculation.invoke();
        } finally {
            computing = false;
        }
    }
}
