/*
 * Folds one element into an accumulated value (ElementChain.accumulate).
 */
package app.core;

public interface Combiner {
    Object combine(Object accumulated, Object element);
}
