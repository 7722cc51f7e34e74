/*
 * Handles values from a collector on behalf of a vt3 owner, and variant picks which of two bodies
 * runs; both bodies return g14.a.
 */
package app.core;

import kotlin.coroutines.Continuation;

public final class DictationResetAction implements t71 {
    // Selects which collector body runs.
    public final int variant;
    public final vt3 owner;

    public DictationResetAction(vt3 owner, int variant) {
        this.variant = variant;
        this.owner = owner;
    }

    @Override
    public final Object c(Object value, Continuation continuation) {
        int variant = this.variant;
        vt3 owner = this.owner;
        g14 unit = g14.a;
        switch (variant) {
            // Variant 0 uses the value only for its cast. It then calls owner.u(false) followed by
            // owner.v(nv3.None).
            case 0:
                {
                    rq3 change = (rq3) value;
                    owner.u(false);
                    owner.v(nv3.None);
                    return unit;
                }
            default:
                // Every other variant calls owner.g.a() when the value is non-null. For null it
                // cancels the d0 job held by owner.g.a, if one exists, and then sets d0 to null.
                if ((qu2) value != null) {
                    owner.g.a();
                } else {
                    iq3 state = owner.g.a;
                    if (state != null) {
                        rr1 job = state.d0;
                        if (job != null) {
                            job.c(null);
                            state.d0 = null;
                        }
                    }
                }
                return unit;
        }
    }
}
