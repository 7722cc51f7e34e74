/*
 * The signed-in account's manager (an AppContext) as the object graph makes it, with what some
 * callers read beside it: the auth configuration and the state of a direct sync, that is its flow,
 * the lock that one sync holds at a time, the version of the latest start, its job and its peer.
 */
package app.core

import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.sync.Mutex

class SessionManager(
    @JvmField val config: AuthConfig,
    storage: EncryptedCredentialStore,
) : AppContext(config, storage) {
    /** A direct sync: whether one runs, the message of the last failure, and its retry policy. */
    data class SyncState(
        val inProgress: Boolean = false,
        // A string resource id.
        val errorMessage: Int? = null,
        val autoRetry: Boolean = true,
        val peer: String? = null,
    )

    @JvmField val stateFlow = MutableStateFlow(SyncState())
    @JvmField val syncMutex = Mutex()
    @Volatile @JvmField var version = 0L
    @JvmField var syncJob: Job? = null
    @JvmField var syncTarget: String? = null

    // The sign-in session that wraps this manager; the object graph sets it once both exist.
    lateinit var authSession: AuthSession
}
