/*
 * Stand-in for Compose UI's semantics modifier under the name some screens give it: semantics hands
 * on to z93.a, the semantics modifier; contentDescription sets a label through it.
 */
package app.core;

public final class SemanticsModifiers {
    private SemanticsModifiers() {
    }

    public static Modifier semantics(z72 modifier, boolean mergeDescendants, Object properties) {
        return z93.a(modifier, mergeDescendants, properties);
    }

    /** The element's accessible label (AppHelpers.contentDescription under this holder's name). */
    public static Modifier contentDescription(z72 modifier, String description) {
        return z93.a(modifier, false, new TagLambda(description, 6));
    }
}
