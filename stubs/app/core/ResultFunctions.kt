/*
 * Stands in for Kotlin's internal throwOnFailure as the hand-written state machines in this
 * package call it on a raw result: a value, or a kotlin.Result.Failure holding the exception.
 */
package app.core

/** Throws the exception of a failed result; does nothing for a value. */
fun throwOnFailure(result: Any?) = Results.throwOnFailure(result)

/** The raw form of result that compiled state machines take: the value, or a Result.Failure. */
fun rawResult(result: Result<Any?>): Any? =
    result.exceptionOrNull()?.let { Results.createFailure(it) } ?: result.getOrNull()

/** A failed raw result holding exception. */
@Suppress("FunctionName")
fun ResultFailure(exception: Throwable): Any = Results.createFailure(exception)
