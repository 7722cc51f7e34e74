/*
 * Stand-in for the Compose runtime's ProvidableCompositionLocal as Kotlin code reads one: a typed
 * view of a Java side local, whose current value the running composer gives.
 */
package androidx.compose.runtime

import app.core.CompositionLocal

class ProvidableCompositionLocal<T>(val local: CompositionLocal) {
    @Suppress("UNCHECKED_CAST")
    val current: T
        @Composable get() = currentComposer.consume(local) as T
}
