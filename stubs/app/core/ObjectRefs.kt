/*
 * Kotlin's captured-var holder (Ref.ObjectRef) under the name the compiled coroutine bodies give
 * it (PipelineCollector's drag event of a round, SyncTask2's reduced messages), its element read
 * and written as value.
 */
package app.core

import kotlin.jvm.internal.Ref

typealias LongRef = Ref.ObjectRef<Any?>

var LongRef.value: Any?
    get() = element
    set(v) {
        element = v
    }
