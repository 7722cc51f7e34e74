/*
 * Supplies the single-element behaviour of ElementChain. accept unboxes the transformer's result,
 * so that result must be a non-null Boolean.
 */
package app.core;

public interface BooleanPredicate extends ElementChain {
    @Override
    default boolean accept(Transform transformer) {
        return (Boolean) transformer.transform(this);
    }

    @Override
    default Object accumulate(Object obj, Combiner combiner) {
        // The element folds in only itself, so accumulation makes exactly one combine call.
        return combiner.combine(obj, this);
    }
}
