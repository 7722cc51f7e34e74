/*
 * Stand-in for Compose UI's adapter of a pointerInput block given as a function of the scope and
 * the continuation to a PointerInputEventHandler.
 */
package app.core;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

public final class SuspendPointerBlock implements PointerInputEventHandler {
    public final Function2 block;

    public SuspendPointerBlock(Function2 block) {
        this.block = block;
    }

    @Override
    public Object invoke(NamedTypeMarker scope, Continuation continuation) {
        return block.invoke(scope, continuation);
    }
}
