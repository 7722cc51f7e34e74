/*
 * Stands in for another renamed holder of kotlin.Result's throwOnFailure; calls Results.
 */
package app.core;

public final class ResultChecks {
    private ResultChecks() {
    }

    public static void throwOnFailure(Object result) {
        Results.throwOnFailure(result);
    }

    public static void checkResult(Object result) {
        Results.throwOnFailure(result);
    }
}
