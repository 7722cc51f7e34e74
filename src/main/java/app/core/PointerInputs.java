/*
 * Builds pointer-input modifier elements. One factory wraps a handler in a PointerInputNode with
 * two null arguments. Two helpers chain a SuspendPointerInputElement onto an existing modifier,
 * built either from a handler or from a Function2 block adapted through SuspendPointerBlock.
 */
package app.core;

import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.input.pointer.PointerInputEventHandler;
import androidx.compose.ui.input.pointer.SuspendPointerInputElement;

public abstract class PointerInputs {
    /**
     * Shared default event holding the empty list and a null second argument.
     */
    public static final tn2 DEFAULT_PARAMS = new tn2(EmptyList.INSTANCE, null);

    public static tn2 getDEFAULT_PARAMS() {
        return DEFAULT_PARAMS;
    }

    public static final PointerInputNode pointerInputElement(PointerInputEventHandler pointerInputEventHandler) {
        return new PointerInputNode(null, null, pointerInputEventHandler);
    }

    public static final Modifier pointerInput(Modifier2 modifier2, Object obj, PointerInputEventHandler pointerInputEventHandler) {
        return modifier2.then(new SuspendPointerInputElement(obj, null, pointerInputEventHandler, 6));
    }

    public static final Modifier2 pointerInputWithBlock(Modifier2 modifier2, Object obj, Function2 function2) {
        return modifier2.then(new SuspendPointerInputElement(obj, null, new SuspendPointerBlock(function2), 6));
    }
}
