/*
 * Runs two cooperating coroutine bodies over a TileStore's decoder. The mode-1 body loops while
 * its scope is active, pulling one event per round into a fresh LongRef. When that event is
 * Pending it calls handlePending, then passes a mode-0 instance bound to the same LongRef to
 * consumeEvents. The mode-0 body feeds each DecodedRequest to its Transform receiver and writes
 * every newly decoded event back into that shared LongRef until a ByteBody or Closed arrives; the
 * mode-1 body then routes that value to handleByteBody or handleClosed. Before each suspension the
 * body saves its locals in fields and records a stateIndex, so invokeSuspend resumes where it left
 * off.
 */
package app.core

import java.util.concurrent.CancellationException
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.isActive

/**
 * Two coroutine bodies chosen by [mode]: 0 forwards decoded events held in [firstArg],
 * 1 keeps reading events from the pipeline while its scope is active.
 */
class PipelineCollector private constructor(
    @JvmField var firstArg: LongRef?,
    @JvmField val pipeline: AbstractStreamSession,
    @JvmField val mode: Int,
    completion: Continuation<*>?,
) : SuspendBlock(2, completion as Continuation<Any?>?), Function2<Any?, Any?, Any?> {

    /**
     * Holds the LongRef a body needs again after a suspension; the resume branch of invokeSuspend
     * reads it back.
     */
    @JvmField var state: LongRef? = null
    /**
     * Records which suspension point to resume at; 0 means a fresh start, and any value a body
     * does not expect throws IllegalStateException.
     */
    @JvmField var stateIndex = 0
    /**
     * Holds the receiver (a Transform in mode 0, a CoroutineScope in mode 1) across suspensions,
     * since invokeSuspend only gets the resume result.
     */
    @JvmField var source: Any? = null

    /**
     * Mode-0 form: firstArg is the LongRef that the body both reads events from and writes decoded
     * events into.
     */
    constructor(firstArg: LongRef?, pipeline: AbstractStreamSession, completion: Continuation<*>?) :
        this(firstArg, pipeline, 0, completion)

    /**
     * Mode-1 form: starts without a ref, and firstArg is later reused to carry each round's fresh
     * LongRef across the decoder suspension.
     */
    constructor(pipeline: AbstractStreamSession, completion: Continuation<*>?) :
        this(null, pipeline, 1, completion)

    /**
     * Each call builds a new instance through create and starts it at stateIndex 0, so repeated
     * invocations never share progress; a receiver of the wrong type for the mode fails the cast
     * with ClassCastException.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        return when (mode) {
            0 -> (create(p1 as Transform, p2 as Continuation<*>) as PipelineCollector).resume(Unit)
            else -> (create(p1 as CoroutineScope, p2 as Continuation<*>) as PipelineCollector).resume(Unit)
        }
    }

    /**
     * Copies the constructor values and keeps the receiver in source, which invokeSuspend casts
     * back once it starts.
     */
    override fun create(receiver: Any?, c: Continuation<*>): Continuation<Unit> {
        return when (mode) {
            0 -> {
                val copy = PipelineCollector(firstArg, pipeline, c)
                copy.source = receiver
                copy as Continuation<Unit>
            }
            else -> {
                val copy = PipelineCollector(pipeline, c)
                copy.source = receiver
                copy as Continuation<Unit>
            }
        }
    }

    override fun invokeSuspend(result: Result<Any?>): Any? = resume(rawResult(result))

    private fun resume(result: Any?): Any? {
        when (mode) {
            0 -> {
                // Mode 0 needs a non-null firstArg; a null one throws NullPointerException before
                // any event is read.
                val ref = firstArg!!
                var target: LongRef? = null
                val collector: Transform
                var resumed: Boolean
                var value: Any? = result
                // stateIndex 1 means the decoder suspended and has now resumed, so result is the
                // new event and target is restored from state.
                if (stateIndex != 0) {
                    if (stateIndex != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    target = state
                    collector = source as Transform
                    throwOnFailure(value)
                    resumed = true
                } else {
                    throwOnFailure(value)
                    collector = source as Transform
                    resumed = false
                }
                // Example round: ref holds a DecodedRequest, so transform runs; the decoder
                // suspends and later resumes with event E, and E is written into ref. The next
                // round reads E, and if E is a ByteBody or Closed the loop ends and Unit is
                // returned.
                while (true) {
                    val event: PipelineEvent?
                    if (resumed) {
                        event = value as PipelineEvent?
                    } else {
                        val current = ref.value
                        // A body or a close ends the stream.
                        if (current is SeekStop || current is Closed) {
                            break
                        }
                        if (current is DecodedRequest) {
                            collector.transform(current)
                        }
                        val decoder = pipeline.decoder
                        if (decoder != null) {
                            // The receiver and ref are saved before calling the decoder so the
                            // stateIndex-1 branch can restore them if the call suspends.
                            source = collector
                            state = ref
                            stateIndex = 1
                            value = decoder.invoke(this)
                            // A non-suspended value is the event itself, so the code goes straight
                            // to writing it without a resume.
                            if (value === COROUTINE_SUSPENDED) {
                                return COROUTINE_SUSPENDED
                            }
                            target = ref
                            resumed = true
                            continue
                        }
                        target = ref
                        event = null
                    }
                    // In both branches target is the shared ref, and this write is what the next
                    // round and the mode-1 body read afterwards.
                    target!!.value = event
                    resumed = false
                }
                return Unit
            }
            else -> {
                // The locals mirror what is saved in the fields. step is an internal label that
                // differs from stateIndex: resuming at 0 maps to step 3, 1 to 4, 2 to 5, 3 to 1 or
                // 2, 4 and 5 to 0 or 6, and 6 to 0.
                var scope: CoroutineScope? = null
                var activeScope: CoroutineScope? = null
                var ref: LongRef? = null
                var pendingScope: CoroutineScope? = null
                var newRef: LongRef? = null
                var received: LongRef? = null
                var value: Any? = result
                var step: Int
                when (stateIndex) {
                    0 -> {
                        throwOnFailure(value)
                        activeScope = source as CoroutineScope
                        step = 3
                    }
                    1 -> {
                        newRef = firstArg
                        received = state
                        activeScope = source as CoroutineScope
                        throwOnFailure(value)
                        step = 4
                    }
                    2 -> {
                        ref = state
                        pendingScope = source as CoroutineScope
                        throwOnFailure(value)
                        step = 5
                    }
                    // Resuming after consumeEvents; a CancellationException from it is turned into
                    // step 2, which runs handleClosed instead of propagating.
                    3 -> {
                        ref = state
                        pendingScope = source as CoroutineScope
                        step = try {
                            throwOnFailure(value)
                            1
                        } catch (e: CancellationException) {
                            2
                        }
                    }
                    // Resuming after handleByteBody or handleClosed; cancellation there also leads
                    // to the closing handler at step 6.
                    4, 5 -> {
                        scope = source as CoroutineScope
                        step = try {
                            throwOnFailure(value)
                            0
                        } catch (e: CancellationException) {
                            6
                        }
                    }
                    // Resuming after the closing handler itself; this branch has no catch, so a
                    // failure here propagates out of the coroutine.
                    6 -> {
                        scope = source as CoroutineScope
                        throwOnFailure(value)
                        step = 0
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                while (true) {
                    when (step) {
                        0 -> {
                            activeScope = scope
                            step = 3
                        }
                        1 -> {
                            activeScope = pendingScope
                            step = try {
                                // ref now holds whatever the mode-0 body left in it. Only a
                                // ByteBody or Closed gets a handler; any other value goes straight
                                // back to step 3 for a new round.
                                val current = ref!!.value
                                if (current is SeekStop) {
                                    source = activeScope
                                    state = null
                                    stateIndex = 4
                                    if (pipeline.handleByteBody(current, this) === COROUTINE_SUSPENDED) {
                                        return COROUTINE_SUSPENDED
                                    }
                                } else if (current is Closed) {
                                    source = activeScope
                                    state = null
                                    stateIndex = 5
                                    if (pipeline.handleClosed(this) === COROUTINE_SUSPENDED) {
                                        return COROUTINE_SUSPENDED
                                    }
                                }
                                3
                            } catch (e: CancellationException) {
                                // step 6 reads scope as the receiver to save, so the active scope
                                // is copied into it first.
                                scope = activeScope
                                6
                            }
                        }
                        2 -> {
                            scope = pendingScope
                            step = 6
                        }
                        3 -> {
                            // Apart from exceptions, this is the only exit; it is checked before
                            // every new round.
                            if (!activeScope!!.isActive) {
                                return Unit
                            }
                            // A new LongRef each round means the mode-0 collector of an earlier
                            // round never shares a ref with a later one.
                            newRef = LongRef()
                            val decoder = pipeline.decoder
                            if (decoder != null) {
                                source = activeScope
                                state = newRef
                                // firstArg also keeps newRef, because resuming at stateIndex 1
                                // restores newRef from firstArg and received from state.
                                firstArg = newRef
                                stateIndex = 1
                                value = decoder.invoke(this)
                                if (value === COROUTINE_SUSPENDED) {
                                    return COROUTINE_SUSPENDED
                                }
                            } else {
                                // With no decoder a null event is stored; null is not Pending, so
                                // step 4 loops back to step 3.
                                value = null
                            }
                            received = newRef
                            step = 4
                        }
                        4 -> {
                            newRef!!.value = value as PipelineEvent?
                            val current = received!!.value
                            // Only a Pending event starts consumption; other events are dropped
                            // and a new round begins.
                            if (current !is Pending) {
                                step = 3
                                continue
                            }
                            source = activeScope
                            state = received
                            // firstArg is cleared because resuming at stateIndex 2 restores its
                            // ref from state alone.
                            firstArg = null
                            stateIndex = 2
                            if (pipeline.handlePending(current, this) === COROUTINE_SUSPENDED) {
                                return COROUTINE_SUSPENDED
                            }
                            ref = received
                            pendingScope = activeScope
                            step = 5
                        }
                        5 -> {
                            step = try {
                                // Built with a null completion and this round's ref, so the mode-0
                                // body writes into the same LongRef that step 1 inspects once
                                // consumeEvents returns.
                                val events = PipelineCollector(ref, pipeline, null)
                                source = pendingScope
                                state = ref
                                stateIndex = 3
                                if (pipeline.consumeEvents(events, this) === COROUTINE_SUSPENDED) {
                                    return COROUTINE_SUSPENDED
                                }
                                1
                            } catch (e: CancellationException) {
                                2
                            }
                        }
                        else -> {
                            // Reached only after a cancellation. It reports the close and then
                            // restarts at step 0, which makes scope the active scope so looping
                            // continues while that scope stays active.
                            source = scope
                            state = null
                            stateIndex = 6
                            if (pipeline.handleClosed(this) === COROUTINE_SUSPENDED) {
                                return COROUTINE_SUSPENDED
                            }
                            step = 0
                        }
                    }
                }
            }
        }
    }
}
