/*
 * Stand-in for Compose UI's Modifier: the type every modifier object has (see z72), and the
 * companion's empty modifier that chains start from, under each name its callers use.
 */
package app.core;

public interface Modifier extends UiModifier {
    EmptyModifier Companion = EmptyModifier.INSTANCE;
    EmptyModifier INSTANCE = EmptyModifier.INSTANCE;
    EmptyModifier EMPTY = EmptyModifier.INSTANCE;
    EmptyModifier DEFAULT = EmptyModifier.INSTANCE;
    EmptyModifier J = EmptyModifier.INSTANCE;
}
