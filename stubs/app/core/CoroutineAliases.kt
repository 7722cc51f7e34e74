/*
 * Stands in for the renamed coroutine types that only the Kotlin files of this package name.
 */
package app.core

import kotlin.coroutines.Continuation

/** A continuation that a compiled suspend body resumes. */
typealias ResumeHandle = Continuation<*>

/** A coroutine scope, by its renamed letter. */
typealias tq2 = kotlinx.coroutines.CoroutineScope
