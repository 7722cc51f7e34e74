package app.core

import kotlinx.coroutines.coroutineScope

/**
 * Starts an avatar sync only when the client is enabled and has a session, and waits within
 * coroutineScope for the work it starts.
 */
internal suspend fun LockedDensity.sessionExpiryCoroutine(expiry: Long, client: SessionHolder) {
    if (client.enabled) {
        val session = client.session ?: return
        coroutineScope(AvatarSyncJob(this, client, expiry, session, null))
    }
}
