/*
 * Stand-in for Compose UI's SemanticsModifierKt under its file-facade name: semantics hands on to
 * z93.a, the semantics modifier.
 */
package app.core;

public final class SemanticsModifierKt {
    private SemanticsModifierKt() {
    }

    public static Modifier semantics(z72 modifier, boolean mergeDescendants, Object properties) {
        return z93.a(modifier, mergeDescendants, properties);
    }
}
