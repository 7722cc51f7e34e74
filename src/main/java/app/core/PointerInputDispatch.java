/*
 * A single pointer-input handler class whose kind, fixed at construction, picks which gesture
 * routine to run on target. Each branch casts target to the type that routine needs, wraps it in
 * the matching block and runs that block through runWith, runScope, detect or awaitPointerEvent
 * with the caller's continuation. Every branch follows the coroutine convention: it returns the
 * suspended marker unchanged so the caller suspends, and otherwise returns the unit value.
 */
package app.core;

import kotlin.jvm.internal.Ref.LongRef;
import androidx.compose.ui.input.pointer.PointerInputEventHandler;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class PointerInputDispatch implements PointerInputEventHandler {
    public final int kind;
    public final Object target;

    public PointerInputDispatch(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke(NamedTypeMarker pointerInputScope, Continuation continuation) {
        Object unit = UnitValue.INSTANCE;
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        int kind = this.kind;
        Object target = this.target;
        // kind and the runtime type of target must agree; a mismatch throws ClassCastException at
        // the cast in that branch.
        switch (kind) {
            case 0: {
                Object result = CoroutineUtils.runWith(pointerInputScope, new ParentSyncJob((Source)target, null, 0), continuation);
                return result == suspended ? result : unit;
            }
            case 1: {
                SessionHolder holder = (SessionHolder)target;
                SessionExpiryCoroutine expiry = new SessionExpiryCoroutine(holder, null);
                // The serializer is built from 20 and the holder, and runScope receives a
                // TapDetector carrying the scope, the expiry coroutine and this serializer.
                ThreadSerializer serializer = new ThreadSerializer(20, holder);
                Object defaultDispatcher = GestureDetectors.DEFAULT_DISPATCHER;
                Object result = Assertions2.runScope(new TapDetector(pointerInputScope, expiry, null, null, serializer, null), continuation);
                if (result != suspended) {
                    result = unit;
                }
                return result == suspended ? result : unit;
            }
            case 2: {
                Object result = GestureDetectors.detect(pointerInputScope, new StateLambda((MutableState)target, 21), continuation);
                return result == suspended ? result : unit;
            }
            case 3: {
                // One ChatStore instance is shared by the content, the action dispatcher and the
                // content function built below.
                PointerVelocityTracker store = new PointerVelocityTracker();
                LongRef longRef = new LongRef();
                AbstractStreamSession chatScreen = (AbstractStreamSession)target;
                // The starting long is resolved from the session before any block is built, and
                // the same longRef is handed to the content function.
                longRef.element = OrderUtils.forSession(chatScreen).resolve(0L);
                ScreenContent2 content = new ScreenContent2(12, chatScreen, store);
                ActionDispatcher actionDispatcher = new ActionDispatcher(13, store, pointerInputScope, chatScreen);
                ThunkSupplier firstSupplier = new ThunkSupplier(chatScreen, 0);
                ThunkSupplier secondSupplier = new ThunkSupplier(chatScreen, 1);
                ComposeContentFunction contentFunction = new ComposeContentFunction(8, chatScreen, longRef, store);
                SyncTask2 task = new SyncTask2(pointerInputScope, chatScreen, content, actionDispatcher, firstSupplier, secondSupplier, contentFunction, null, 1);
                Object result = Assertions2.runScope(task, continuation);
                if (result != suspended) {
                    return unit;
                }
                return result;
            }
            case 4: {
                FrameTicker ticker = new FrameTicker((Transform)target, null, 1);
                // This branch requires the scope to be a PointerInputNode, because
                // awaitPointerEvent is called on it directly.
                Object result = ((PointerInputNode)pointerInputScope).awaitPointerEvent(ticker, continuation);
                return result == suspended ? result : unit;
            }
            case 5: {
                Object result = CoroutineUtils.runWith(pointerInputScope, new PointerBlock((Handler)target, null), continuation);
                return result == suspended ? result : unit;
            }
            case 6: {
                // Wraps the menu's tryShowContextMenu as a function object bound to target and
                // runs it through a FrameTicker.
                DispatchLambda lambda = new DispatchLambda(1, (ScopeOwner)target, ScopeOwner.class, "tryShowContextMenu", "tryShowContextMenu-k-4lQ0M(J)V", 0, 27);
                Object result = CoroutineUtils.runWith(pointerInputScope, new FrameTicker(lambda, null, 0), continuation);
                if (result != suspended) {
                    return unit;
                }
                return result;
            }
            default: {
                // Every kind outside 0 to 6 lands here, with target cast to FlowOwner.
                Lambda4 block = new Lambda4((FlowOwner)target, pointerInputScope, null, 11);
                Object result = Assertions2.runScope(block, continuation);
                if (result != suspended) {
                    return unit;
                }
                return result;
            }
        }
    }
}
