/*
 * A modal sheet's expand (PartialExpandAction) and collapse (HideAction) actions as its semantics
 * set them: each launches the sheet's animation in the given scope and reports the action handled.
 */
package app.core

import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class PartialExpandAction(kind: Int, @JvmField val state: ModalSheetState, @JvmField val scope: CoroutineScope, target: ModalSheetState) : Supplier2 {
    override fun invoke(): Any {
        scope.launch { suspendCoroutineUninterceptedOrReturn<Any?> { ModalSheetState.animateTo(state, SheetPosition.Expanded, SheetFrame(it)) } }
        return true
    }
}

class HideAction(kind: Int, @JvmField val state: ModalSheetState, @JvmField val scope: CoroutineScope) : Supplier2 {
    override fun invoke(): Any {
        scope.launch { suspendCoroutineUninterceptedOrReturn<Any?> { state.partialExpand(SheetFrame(it)) } }
        return true
    }
}
