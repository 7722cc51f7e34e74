/*
 * Function-reference adapter that casts each value to WindowLayoutInfo, hands it to the receiver's
 * LayoutInfoConsumer.accept, and returns Unit. The receiver must be a LayoutInfoConsumer or the
 * cast fails.
 */
package app.core;

import kotlin.Unit;
import kotlin.jvm.internal.FunctionReference;
import androidx.window.extensions.layout.WindowLayoutInfo;

public final class WindowLayoutLambda extends FunctionReference implements Transform {
    public WindowLayoutLambda(int arity, int flags, Class owner, Object receiver, String name, String signature) {
       super(arity, flags, owner, receiver, name, signature);
    }

    @Override
    public final Object transform(Object value) {
       WindowLayoutInfo info = (WindowLayoutInfo) value;
       ((LayoutInfoConsumer) receiver).accept(info);
       return Unit.INSTANCE;
    }
}
