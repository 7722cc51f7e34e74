/*
 * An owner whose refresh is a suspend call, in its compiled form: it returns the result, or
 * COROUTINE_SUSPENDED and resumes the continuation later (SuspendInvoker runs it as a step).
 */
package app.core

import kotlin.coroutines.Continuation

interface RefreshTarget {
    fun refresh(continuation: Continuation<*>): Any?
}
