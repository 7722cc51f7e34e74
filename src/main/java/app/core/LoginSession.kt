/*
 * The assistant's session as SyncManager builds it: the credentials, the chat store, the
 * assistant service and the namespace it signs in under, with the scope and dispatcher it runs
 * on.
 */
package app.core

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.CoroutineContext

class LoginSession(
    @JvmField val credentials: EncryptedCredentialStore,
    @JvmField val chatStore: ChatStore,
    @JvmField val scope: CoroutineScope,
    @JvmField val assistant: AssistantService,
    @JvmField val namespace: String,
    @JvmField val defaults: DefaultConfig,
    @JvmField val dispatcher: CoroutineContext,
)
