/*
 * Steps along an exception's cause chain: maps a Throwable to its cause (kind 29, the only kind
 * callers make).
 */
package app.core;

import kotlin.jvm.functions.Function1;

public final class CauseGetter implements Transform, Function1 {
    public final int kind;

    public CauseGetter(int kind) {
        this.kind = kind;
    }

    @Override
    public Object transform(Object throwable) {
        return ((Throwable) throwable).getCause();
    }

    @Override
    public Object invoke(Object throwable) {
        return transform(throwable);
    }
}
