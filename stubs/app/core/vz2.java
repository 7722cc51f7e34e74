/*
 * Stands in for a shrunk failure helper: a fails an argument check.
 */
package app.core;

public final class vz2 {
    private vz2() {
    }

    public static void a() {
        throw new IllegalArgumentException("Failed requirement.");
    }
}
