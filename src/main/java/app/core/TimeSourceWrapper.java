/*
 * Exposes a long, read on each call from the wrapped ValueGetter, as a Provider. Equality and
 * hashing depend only on that source, so two wrappers over the same source compare equal.
 */
package app.core;

import kotlin.Function;

public final class TimeSourceWrapper implements Provider, Sourced {
    public final ValueGetter source;

    public TimeSourceWrapper(final ValueGetter source) {
        this.source = source;
    }

    @Override
    public final long getValue() {
        // The fetched value must be a Constants2; nothing is cached between calls.
        return ((Constants2) this.source.get()).value;
    }

    @Override
    public final Function getSource() {
        return this.source;
    }

    @Override
    public final boolean equals(final Object o) {
        if (o instanceof Provider && o instanceof Sourced) {
            return this.source.equals(((Sourced) o).getSource());
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return this.source.hashCode();
    }
}
