/*
 * The transform a data store wrapper (Holder2 as DataProvider) hands on to the store it wraps:
 * it runs the caller's suspending transform on the current data and gives back its result.
 */
package app.core;

import kotlin.jvm.functions.Function2;

public final class UpdateStep implements Function2<Object, Object, Object> {
    private final Function2 block;

    public UpdateStep(Function2 block) {
        this.block = block;
    }

    @Override
    public Object invoke(Object data, Object continuation) {
        return block.invoke(data, continuation);
    }
}
