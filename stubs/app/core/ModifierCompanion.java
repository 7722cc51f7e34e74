/*
 * Stand-in for Compose UI's Modifier companion under the name some screens give it: INSTANCE is
 * the one empty modifier (EmptyModifier), which w72.J names too.
 */
package app.core;

public interface ModifierCompanion extends w72 {
    EmptyModifier INSTANCE = EmptyModifier.INSTANCE;
    EmptyModifier companion = EmptyModifier.INSTANCE;
}
