/*
 * The coroutine scope that lives as long as the application: work launched in it outlives any
 * screen, and one failed child does not cancel the others.
 */
package app.core

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

class ApplicationScope(
    override val coroutineContext: CoroutineContext = SupervisorJob() + Dispatchers.Default,
) : CoroutineScope, ViewModelOwner {
    override fun getOwner(): CoroutineContext = coroutineContext
}
