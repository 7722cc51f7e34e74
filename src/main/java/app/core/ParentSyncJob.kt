/*
 * Pointer-input coroutines for two cases, chosen by kind. Kind 0 waits for a first down and stores
 * its id and position in a DocumentSync. It then keeps following that pointer, or another pressed
 * one, until no pointer is pressed, and then resets store to -1L. Kind 1 loops over Initial-pass
 * events and writes into a FlowOwner's pointerState whether each event is non-idle. stage records
 * the resume point, and stateValue keeps the SyncScope across suspensions. create puts the passed
 * value into stateValue, so each invocation starts a fresh state machine.
 */
package app.core

import androidx.compose.ui.input.pointer.AwaitPointerEventScope as SyncScope
import androidx.compose.ui.input.pointer.PointerEventPass
import java.util.ArrayList
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

class ParentSyncJob(
    val owner: Any?,
    completion: Continuation<*>?,
    val kind: Int
) : RestrictedSuspendBlock(2, completion), Function2<Any?, Any?, Any?> {
    /**
     * Kind 0 uses stages 0, 1 (waiting for the first down) and 2 (waiting for a later event); kind
     * 1 uses stages 0 and 1.
     */
    var stage: Int = 0
    var stateValue: Any? = null

    override fun invoke(p1: Any?, p2: Any?): Any? {
        val unit = Unit
        val completion = p2 as Continuation<*>
        return when (kind) {
            0 -> (create(p1, completion) as ParentSyncJob).resume(unit)
            else -> {
                (create(p1, completion) as ParentSyncJob).resume(unit)
                COROUTINE_SUSPENDED
            }
        }
    }

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        return when (kind) {
            0 -> {
                val job = ParentSyncJob(owner, completion, 0)
                job.stateValue = value
                job
            }
            else -> {
                val job = ParentSyncJob(owner, completion, 1)
                job.stateValue = value
                job
            }
        }
    }

    override fun invokeSuspend(result: Result<Any?>): Any? = resume(rawResult(result))

    private fun resume(result: Any?): Any? {
        val suspended = COROUTINE_SUSPENDED
        var current: Any? = result
        when (kind) {
            0 -> {
                val document = owner as PointerTracker
                val label = stage
                val scope: SyncScope
                if (label == 2) {
                    scope = stateValue as SyncScope
                    ResultChecks.throwOnFailure(current)
                } else {
                    if (label == 1) {
                        scope = stateValue as SyncScope
                        ResultChecks.throwOnFailure(current)
                    } else if (label == 0) {
                        ResultChecks.throwOnFailure(current)
                        scope = stateValue as SyncScope
                        // stateValue is rewritten with the scope before every suspension, so the
                        // resumed call can read the scope back.
                        stateValue = scope
                        stage = 1
                        current = PointerGestures.awaitFirstDown(scope, this, 2)
                        if (current === suspended) {
                            return suspended
                        }
                    } else {
                        Errors.throwIllegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    val down = current as PointerInputChange
                    // Tracks the first pressed pointer: store holds its id and docId holds its
                    // position.
                    document.store = down.id
                    document.docId = down.position
                    stateValue = scope
                    stage = 2
                    current = scope.awaitPointerEvent(PointerEventPass.Main, this)
                    if (current === suspended) {
                        return suspended
                    }
                }
                // Follow the tracked pointer while any pointer stays pressed
                do {
                    val changes = (current as PointerEvent).changes
                    // Only pressed changes are kept; released pointers are ignored when choosing
                    // which one to follow.
                    val pressed = ArrayList<Any?>(changes.size)
                    val size = changes.size
                    var index = 0
                    for (i in 0 until size) {
                        val change = changes[i]
                        if ((change as PointerInputChange).pressed) {
                            pressed.add(change)
                        }
                    }
                    val pressedCount = pressed.size
                    var match: Any?
                    while (true) {
                        if (index >= pressedCount) {
                            match = null
                            break
                        }
                        match = pressed[index]
                        // The pointer already tracked wins. Example: with pressed ids 4 and 9 and
                        // store 9, pointer 9 stays tracked.
                        if (PointerChecks.sameId((match as PointerInputChange).id, document.store)) {
                            break
                        }
                        index++
                    }
                    var selected = match as PointerInputChange?
                    if (selected == null) {
                        // If the tracked pointer has lifted, tracking moves to the last pressed
                        // pointer in the list. Example: pressed ids 4 and 9 with store 2 switch
                        // tracking to 9.
                        selected = CollectionUtils.lastOrNull(pressed) as PointerInputChange?
                    }
                    if (selected != null) {
                        document.store = selected.id
                        document.docId = selected.position
                    }
                    // When no pointer is pressed the gesture ends, and store = -1L marks that
                    // nothing is tracked.
                    if (pressed.isEmpty()) {
                        document.store = -1L
                        return Unit
                    }
                    stateValue = scope
                    stage = 2
                    current = scope.awaitPointerEvent(PointerEventPass.Main, this)
                } while (current !== suspended)
                return suspended
            }
            else -> {
                val label = stage
                val scope: SyncScope
                if (label != 0) {
                    if (label != 1) {
                        Errors.throwIllegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    scope = stateValue as SyncScope
                    ResultChecks.throwOnFailure(current)
                } else {
                    ResultChecks.throwOnFailure(current)
                    scope = stateValue as SyncScope
                    stateValue = scope
                    stage = 1
                    // Kind 1 listens on the Initial pass, so it sees each event before the Main
                    // pass handles it.
                    current = scope.awaitPointerEvent(PointerEventPass.Initial, this)
                    if (current === suspended) {
                        return suspended
                    }
                }
                do {
                    val event = current as PointerEvent
                    val flowOwner = owner as FlowOwner
                    val active = !PointerChecks.isIdle(event)
                    // pointerState is true for any event that PointerChecks.isIdle does not count
                    // as idle, false otherwise, and is rewritten on every event.
                    flowOwner.pointerState.value = active
                    stateValue = scope
                    stage = 1
                    current = scope.awaitPointerEvent(PointerEventPass.Initial, this)
                } while (current !== suspended)
                return suspended
            }
        }
    }
}
