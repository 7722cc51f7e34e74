/*
 * Predicate that keeps the Set given at construction in its values field.
 */
package app.core;

import java.util.Set;

public final class SetSource implements Predicate {
    public final Set values;

    public SetSource(Set set) {
        values = set;
    }
}
