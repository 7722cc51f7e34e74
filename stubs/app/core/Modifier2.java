/*
 * Stand-in for Compose UI's Modifier under the name most callers use; see z72.
 */
package app.core;

public interface Modifier2 extends z72 {
    EmptyModifier COMPANION = EmptyModifier.INSTANCE;
}
