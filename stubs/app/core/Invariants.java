/*
 * Stand-in for Kotlin's check under the name LazyValueAdapter fails it by: throws
 * IllegalStateException with the message.
 */
package app.core;

public final class Invariants {
    private Invariants() {
    }

    public static void check(String message) {
        StateChecks.throwIllegalState(message);
    }
}
