/*
 * Stand-in for Play services' argument checks (Preconditions): a null argument is refused.
 */
package app.core;

public final class ArgChecks {
    private ArgChecks() {
    }

    public static <T> T ensureNotNull(T value) {
        if (value == null) {
            throw new NullPointerException("null reference");
        }
        return value;
    }
}
