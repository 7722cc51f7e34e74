/*
 * Stand-in for the Compose runtime's CompositionLocal: a key whose value a composable reads from
 * the providers above it (Composer.consume), with a default made on first need from the factory
 * it was built with, or computed from the other locals (getMapper). provides pairs it with a value
 * for a provider. CompositionLocalKey, ThemeLocal, LocalKey, ScopeValue, CompositionKey and Emitter2
 * are the names of its subclasses that callers use.
 */
package app.core;

import kotlin.jvm.functions.Function0;

public abstract class CompositionLocal {
    private final Object defaultFactory;
    private Object defaultValue = Composer.EMPTY;

    protected CompositionLocal(Object defaultFactory) {
        this.defaultFactory = defaultFactory;
    }

    // A holder that computes the default from the other locals, or null for the factory's value.
    public ValueSupplier getMapper() {
        return null;
    }

    final Object defaultValue(ComposeContext locals) {
        ValueSupplier mapper = getMapper();
        if (mapper != null) {
            return mapper.get(locals);
        }
        synchronized (this) {
            if (defaultValue == Composer.EMPTY) {
                defaultValue = defaultFactory == null ? null : ((Function0) defaultFactory).invoke();
            }
            return defaultValue;
        }
    }

    public Emission create(Object value) {
        return select(value);
    }

    public Emission select(Object value) {
        return new Emission(this, value, value == null, null, true);
    }

    public final Emission provides(Object value) {
        return create(value);
    }

    // Provides the value only where no provider above gives one.
    public final Emission providesDefault(Object value) {
        Emission e = create(value);
        e.canOverride = false;
        return e;
    }

    // The value at the composer's place.
    public final Object getCurrent(Composer composer) {
        return composer.consume(this);
    }
}
