/*
 * Stand-in for Compose UI's semantics modifier under the holder name some screens call it by:
 * hands on to z93.a; the block may be any of the one-argument function names.
 */
package app.core;

public final class Semantics {
    private Semantics() {
    }

    public static Modifier semantics(z72 modifier, boolean mergeDescendants, Object properties) {
        return z93.a(modifier, mergeDescendants, properties);
    }
}
