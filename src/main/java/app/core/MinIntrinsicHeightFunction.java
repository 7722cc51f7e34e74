/*
 * Reusable function reference to Measurable.minIntrinsicHeight: invoke takes a Measurable and a
 * Number, calls minIntrinsicHeight with the number's int value, and boxes the result.
 */
package app.core;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class MinIntrinsicHeightFunction extends FunctionReferenceImpl implements Function2 {
    public static final MinIntrinsicHeightFunction MIN_INTRINSIC_HEIGHT = new MinIntrinsicHeightFunction(2, Measurable.class, "minIntrinsicHeight", "minIntrinsicHeight(I)I", 0);

    public MinIntrinsicHeightFunction(int i, Class cls, String str, String str2, int i2) {
        super(i, cls, str, str2, i2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // intValue() truncates non-integer Numbers, e.g. 2.9 becomes 2.
        return Integer.valueOf(((Measurable) obj).minIntrinsicHeight(((Number) obj2).intValue()));
    }
}
