/*
 * Answers a key lookup in one of two modes fixed at construction. Mode 0 serves the value of a
 * ValueBox placed in source from outside, and any other mode serves state that it creates itself.
 */
package app.core;

/**
 * Mode 0 reads a {@link ValueBox} registered under {@code AppHelpers2.CONTEXT_KEY};
 * mode 1 holds its own state under {@code DefaultKeys.LOCAL_KEY}.
 */
public final class LazyValueAdapter extends ModifierLocalMap {
    public final int mode;
    public Object source;

    public LazyValueAdapter(int mode) {
        super();
        this.mode = mode;
        // Only mode 1 fills source here. In mode 0 source stays null until it is assigned, and
        // until then accepts and resolve throw a NullPointerException from the cast-and-getClass
        // check.
        switch (mode) {
            case 1:
                source = StateFactory.create(null);
                return;
            default:
                return;
        }
    }

    @Override
    public final boolean accepts(RequestContext context) {
        switch (this.mode) {
            case 0:
                ((ValueBox) source).getClass();
                return context == AppHelpers2.CONTEXT_KEY;
            default:
                return context == DefaultKeys.LOCAL_KEY;
        }
    }

    @Override
    public final Object resolve(RequestContext context) {
        // Each mode matches exactly one key, the same one accepts tests. A mismatched key reaches
        // Invariants.check before the value is read.
        switch (this.mode) {
            case 0:
                ((ValueBox) source).getClass();
                if (context != AppHelpers2.CONTEXT_KEY)
                    Invariants.check("Check failed.");
                return ((ValueBox) source).getValue();
            default:
                if (context != DefaultKeys.LOCAL_KEY)
                    Invariants.check("Check failed.");
                return ((State) source).getValue();
        }
    }
}
