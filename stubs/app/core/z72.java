/*
 * Stand-in for Compose UI's Modifier (under its shrunk name): an ordered, immutable chain of
 * elements. It is the widest of the modifier types, so every modifier passes where it is asked
 * for; then appends a chain and collectElements flattens it in order.
 */
package app.core;

import java.util.List;

public interface z72 {
    default Modifier then(z72 other) {
        if (other == null || other instanceof EmptyModifier) {
            return (Modifier) this;
        }
        return new CombinedModifier((Modifier) this, (Modifier) other);
    }

    /** then under its shrunk name. */
    default Modifier W(z72 other) {
        return then(other);
    }

    /** Adds this modifier's elements to out, outermost first. */
    default void collectElements(List out) {
        out.add(this);
    }
}
