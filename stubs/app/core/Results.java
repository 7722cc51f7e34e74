/*
 * Stands in for the renamed holder of kotlin.Result's helpers as compiled suspend code calls them
 * on a raw result: a value, or a kotlin.Result.Failure holding the exception. Hands on to
 * kotlin.ResultKt where it has the helper.
 */
package app.core;

import kotlin.Result;
import kotlin.ResultKt;

public final class Results {
    private Results() {
    }

    /** Throws the exception of a failed result; does nothing for a value. */
    public static void throwOnFailure(Object result) {
        ResultKt.throwOnFailure(result);
    }

    /** The exception of a failed result, or null for a value. */
    public static Throwable exceptionOrNull(Object result) {
        return result instanceof Result.Failure ? ((Result.Failure) result).exception : null;
    }

    /** A failed result holding exception. */
    public static Object createFailure(Throwable exception) {
        return ResultKt.createFailure(exception);
    }
}
