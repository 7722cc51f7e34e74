/*
 * Stand-in for Compose UI's SemanticsModifierKt under its shrunk name: a is semantics(
 * mergeDescendants, properties); see SemanticsElement.
 */
package app.core;

public final class z93 {
    private z93() {
    }

    public static Modifier a(z72 modifier, boolean mergeDescendants, Object properties) {
        return modifier.then(new SemanticsElement(mergeDescendants, properties));
    }
}
