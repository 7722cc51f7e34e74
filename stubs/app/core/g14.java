/*
 * Stand-in for Kotlin's Unit under the letter name some lambdas return it by: a is the one value.
 */
package app.core;

public final class g14 {
    public static final g14 a = new g14();

    private g14() {
    }

    @Override
    public String toString() {
        return "kotlin.Unit";
    }
}
