/*
 * Stands in for another renamed holder of kotlin.Result's exceptionOrNull; calls Results.
 */
package app.core;

public final class ResultUtils {
    private ResultUtils() {
    }

    public static Throwable exceptionOrNull(Object result) {
        return Results.exceptionOrNull(result);
    }
}
