/*
 * Cancellation exception that installs a static stack-trace array instead of capturing the current
 * stack.
 */
package app.core;

import java.util.concurrent.CancellationException;

public abstract class StaticStackException extends CancellationException {
    public final int variant;

    public StaticStackException(String str, int i) {
        super(str);
        this.variant = i;
    }

    @Override // java.lang.Throwable
    public final Throwable fillInStackTrace() {
        // Variant 0 takes the array from AppHelpers, variant 1 from AppHelpers2, and any other
        // from JsonFieldReader. The Throwable constructor calls this before variant is assigned,
        // so that first call always takes case 0.
        switch (this.variant) {
            case 0:
                setStackTrace(AppHelpers.EMPTY_STACK_TRACE);
                return this;
            case 1:
                setStackTrace(AppHelpers2.EMPTY_STACK_TRACE);
                return this;
            default:
                setStackTrace(JsonFieldReader.EMPTY_STACK_TRACE);
                return this;
        }
    }
}
