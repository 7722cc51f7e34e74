/*
 * Stands in for another renamed holder of kotlin.Result's createFailure; calls Results.
 */
package app.core;

public final class ResultFailures {
    private ResultFailures() {
    }

    public static Object createFailure(Throwable exception) {
        return Results.createFailure(exception);
    }
}
