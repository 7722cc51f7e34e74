package app.core

internal suspend fun PageItem.sessionExpiryCoroutine(expiry: Long, client: Table) {
    if (client.enabled) {
        val session = client.session ?: return
        runScoped(PressTracker(this, expiry, session, client, null))
    }
}
