/*
 * Stand-in for the empty Modifier (the companion object): it has no elements, and then returns the
 * other chain.
 */
package app.core;

import java.util.List;

public final class EmptyModifier implements BaseModifier, ModifierCompanion {
    public static final EmptyModifier INSTANCE = new EmptyModifier();

    private EmptyModifier() {
    }

    @Override
    public Modifier then(z72 other) {
        return other == null ? this : (Modifier) other;
    }

    @Override
    public void collectElements(List out) {
    }

    @Override
    public String toString() {
        return "Modifier";
    }
}
