/*
 * DelegatingRepository's clearAll block (kind 15): clears the wrapped DataSource on the
 * repository's dispatcher and hands back its result.
 */
package app.core

import kotlin.coroutines.Continuation

class ClearAllTask(owner: DelegatingRepository, completion: Continuation<*>?, @JvmField val kind: Int) :
    RepositoryTask(owner, completion) {
    override fun copy(completion: Continuation<*>) = ClearAllTask(owner, completion, kind)

    override suspend fun call(source: DataSource): Any? = source.clearAll()
}
