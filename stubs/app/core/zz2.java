/*
 * Stands in for Kotlin's Result.Failure: the failed outcome of a call, holding its throwable.
 */
package app.core;

public final class zz2 {
    public final Throwable exception;

    public zz2(Throwable exception) {
        this.exception = exception;
    }
}
