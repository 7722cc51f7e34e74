/*
 * Matches a pair of objects against first() and second() using equals.
 */
package app.core;

public interface PairMatcher {
    default boolean matches(Object left, Object right) {
        return left.equals(first()) && right.equals(second());
    }

    Object first();

    Object second();
}
