/*
 * Function-reference adapter that casts each value to WindowLayoutInfo, hands it to the receiver's
 * LayoutInfoConsumer.accept, and returns Unit. The receiver must be a LayoutInfoConsumer or the
 * cast fails.
 */
package app.core;

import kotlin.Unit;
import kotlin.jvm.internal.FunctionReferenceImpl;
import androidx.window.extensions.layout.WindowLayoutInfo;

public final class WindowLayoutLambda extends FunctionReferenceImpl implements Transform {
    public WindowLayoutLambda(int arity, int flags, Class owner, Object receiver, String name, String signature) {
       super(arity, receiver, owner, name, signature, flags);
    }

    @Override
    public final Object transform(Object value) {
       WindowLayoutInfo info = (WindowLayoutInfo) value;
       ((LayoutInfoConsumer) receiver).accept(info);
       return Unit.INSTANCE;
    }
}
