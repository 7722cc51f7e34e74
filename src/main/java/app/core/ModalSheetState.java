/*
 * Wraps a draggable Session for a modal sheet: the constructor builds the session with
 * density-based threshold and velocity functions, animateTo drives it to a target position, hide
 * and partialExpand are shortcuts for fixed targets, and isVisible reads the current position.
 */
package app.core;

import app.core.bt0;
import app.core.sl3;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class ModalSheetState {
    public final boolean skipPartiallyExpanded;
    public final Session draggableState;

    public ModalSheetState(boolean skipPartiallyExpanded, bt0 density, SheetPosition initialValue, Transform confirmValueChange) {
        this.skipPartiallyExpanded = skipPartiallyExpanded;
        // Starting at PartiallyExpanded is rejected when that position is skipped, so the session
        // is not built starting in a position the sheet will not use.
        if (!skipPartiallyExpanded || initialValue != SheetPosition.PartiallyExpanded) {
            this.draggableState = new Session(initialValue, new ThresholdFunction(28, density), new VelocityFunction(19, density), SheetDefaults.motionSpec, confirmValueChange);
        } else {
            Require.illegalArgument("The initial value must not be set to PartiallyExpanded if skipPartiallyExpanded is set to true.");
            throw null;
        }
    }

    public static Object animateTo(ModalSheetState modalSheetState, SheetPosition target, sl3 continuation) {
        Session session = modalSheetState.draggableState;
        // The animation starts from the session's current velocity; a suspended call returns
        // COROUTINE_SUSPENDED to the caller, and otherwise the result is UnitValue.
        Object result = androidx.compose.material3.internal.a.a(session, target, session.velocity.floatValue(), continuation);
        if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return result;
        }
        return UnitValue.INSTANCE;
    }

    public final Object hide(sl3 continuation) {
        Object result = animateTo(this, SheetPosition.Hidden, continuation);
        if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return result;
        }
        return UnitValue.INSTANCE;
    }

    public final Object partialExpand(sl3 continuation) {
        // When partial expansion is skipped, this reports an illegal state instead of animating.
        if (this.skipPartiallyExpanded) {
            Require.illegalState("Attempted to animate to partial expanded when skipPartiallyExpanded was enabled. Set skipPartiallyExpanded to false to use this function.");
            return null;
        }
        Object result = animateTo(this, SheetPosition.PartiallyExpanded, continuation);
        if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return result;
        }
        return UnitValue.INSTANCE;
    }

    public final boolean isVisible() {
        // Any current position other than Hidden, including PartiallyExpanded, counts as visible.
        if (this.draggableState.currentValue.getValue() != SheetPosition.Hidden) {
            return true;
        }
        return false;
    }
}
