/*
 * Steps along an exception's cause chain: maps a Throwable to its cause (kind 29, the only kind
 * callers make).
 */
package app.core;

public final class CauseGetter implements Transform {
    public final int kind;

    public CauseGetter(int kind) {
        this.kind = kind;
    }

    @Override
    public Object transform(Object throwable) {
        return ((Throwable) throwable).getCause();
    }
}
