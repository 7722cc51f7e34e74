/*
 * Stands in for another renamed holder of kotlin.Result's throwOnFailure; calls Results.
 */
package app.core;

public final class ResultCheck {
    private ResultCheck() {
    }

    public static void throwOnFailure(Object result) {
        Results.throwOnFailure(result);
    }
}
