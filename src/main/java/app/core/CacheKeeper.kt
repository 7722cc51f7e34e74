/*
 * The signed-in account's calls with its friends, made through the account's social API
 * (apiClient). It works while its gate lets it and until stop closes it; OpenSessionJob stops the
 * previous account's keeper before it builds the next one.
 */
package app.core

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope

class CacheKeeper(
    @JvmField val apiClient: SocialApi,
    @JvmField val scope: CoroutineScope,
    @JvmField val dispatcher: CoroutineDispatcher,
    private val gate: EnabledGate,
) {
    @Volatile @JvmField var closed = false

    fun isEnabled(): Boolean = !closed && gate()

    @Synchronized
    fun stop() {
        closed = true
    }
}
