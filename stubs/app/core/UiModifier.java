/*
 * Stand-in for Compose UI's Modifier under another of its callers' names; see z72.
 */
package app.core;

public interface UiModifier extends Modifier2 {
}
