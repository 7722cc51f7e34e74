/*
 * Extension coroutines on RelayClient. Both process and rerun variants run a RelaySyncTask on the
 * worker dispatcher, while the other two delegate to refresh and observe.
 */
package app.core

internal suspend fun RelayClient.processRunnerCoroutine(): Any? =
    runIn(AppDispatchers.worker, RelaySyncTask(this, null))

internal suspend fun RelayClient.refreshCoroutine(): Any? = refresh()

internal suspend fun RelayClient.observeCoroutine() {
    observe(SharedLambda(2, null, 21))
}

internal suspend fun RelayClient.processRerunCoroutine(): Any? =
    runIn(AppDispatchers.worker, RelaySyncTask(this, null))
