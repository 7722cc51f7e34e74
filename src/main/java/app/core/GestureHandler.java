/*
 * Pointer input handler that runs one of four gesture routines, picked by kind. The two untyped
 * fields are cast to whatever that kind needs. Each branch passes the continuation on. If the
 * routine suspends, it returns COROUTINE_SUSPENDED so the caller can resume it later; otherwise it
 * returns Unit. Mismatched field types throw ClassCastException when the handler runs, not when it
 * is built.
 */
package app.core;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import androidx.compose.ui.input.pointer.PointerInputEventHandler;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class GestureHandler implements PointerInputEventHandler {
    public final int kind;
    public final Object first;
    public final Object second;

    public GestureHandler(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke(NamedTypeMarker scope, Continuation continuation) {
        Object unit = UnitValue.INSTANCE;
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        Object second = this.second;
        Object first = this.first;
        Object result;
        switch (this.kind) {
            case 0: {
                MutableState state = (MutableState) first;
                Function1 callback = (Function1) second;
                result = TapGestures.detect(scope, new TapCallback(1, callback, state), continuation);
                return result == suspended ? result : unit;
            }
            case 1: {
                Function0 onEvent = (Function0) first;
                ScreenState screenState = (ScreenState) second;
                result = Assertions2.runScoped(new CoroutineTask(scope, onEvent, screenState, null), continuation);
                return result == suspended ? result : unit;
            }
            case 2: {
                // This kind requires the scope to actually be a PointerInputNode. Its layout
                // node's config seeds the AuthSession handed to the pointer task.
                PointerInputNode node = (PointerInputNode) scope;
                NodeConfig config = OrderUtils.layoutNodeOf(node).config;
                AuthSession session = new AuthSession(config);
                ListState listState = (ListState) first;
                Function0 onEvent = (Function0) second;
                result = CoroutineUtils.awaitGestures(scope, new PointerTask(listState, session, onEvent, null, 1), continuation);
                return result == suspended ? result : unit;
            }
            default: {
                // Handles kind 3 and any other unlisted kind.
                GestureState gestureState = (GestureState) first;
                GestureCallback callback = (GestureCallback) second;
                result = CoroutineUtils.awaitGestures(scope, new PressTask(gestureState, callback, null, 3), continuation);
                return result == suspended ? result : unit;
            }
        }
    }
}
