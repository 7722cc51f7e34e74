/*
 * Singleton two-argument function reference that calls maxIntrinsicHeight on a MeasurableNode. For
 * example, invoke(node, 120) casts the Number to int and returns node.maxIntrinsicHeight(120),
 * boxed.
 */
package app.core;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class MaxIntrinsicHeightReference extends FunctionReferenceImpl implements Function2 {
    public static final MaxIntrinsicHeightReference INSTANCE = new MaxIntrinsicHeightReference(2, u42.class, "maxIntrinsicHeight", "maxIntrinsicHeight(I)I", 0);

    public MaxIntrinsicHeightReference(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }

    @Override
    public final Object invoke(Object o1, Object o2) {
        return ((u42) o1).maxIntrinsicHeight(((Number) o2).intValue());
    }
}
