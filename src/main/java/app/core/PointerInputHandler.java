/*
 * Pointer input handler that turns gestures into tap detection. Each time it is invoked it builds
 * a PressLambda from the scope, onPointer state and event holder, and a StateLambda of kind 13
 * over onDone. It then suspends inside GestureDetection.detectTaps until that returns.
 */
package app.core;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.Continuation;

public final class PointerInputHandler implements PointerInputEventHandler {
    public final CoroutineScope scope;
    public final MutableState onPointer;
    public final EventFlowHolder layout;
    public final MutableState onDone;

    public PointerInputHandler(CoroutineScope viewModelOwner, MutableState mutableState, EventFlowHolder eventFlowHolder, MutableState mutableState2) {
        this.scope = viewModelOwner;
        this.onPointer = mutableState;
        this.layout = eventFlowHolder;
        this.onDone = mutableState2;
    }

    @Override
    public final Object invoke(NamedTypeMarker namedTypeMarker, Continuation continuation) {
        EventFlowHolder eventFlowHolder = this.layout;
        CoroutineScope viewModelOwner = this.scope;
        MutableState mutableState = this.onPointer;
        PressLambda pressLambda = new PressLambda(viewModelOwner, mutableState, eventFlowHolder, null);
        Object objE = GestureDetection.detectTaps(namedTypeMarker, pressLambda, new StateLambda(this.onDone, 13), continuation);
        // Passes the suspension marker up so the caller suspends too; any other outcome completes
        // with UnitValue.
        return objE == CoroutineSingletons.COROUTINE_SUSPENDED ? objE : UnitValue.INSTANCE;
    }
}
