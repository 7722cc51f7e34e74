/*
 * The application's object graph, built once from the application context: the stores, the
 * account's session manager, the coroutine scope and the SyncManager that the activity and every
 * screen work through. Each collaborator is made here and handed on.
 */
package app.core

import android.content.Context
import kotlinx.coroutines.Dispatchers

open class AppComponent(@JvmField val context: Context) {
    @JvmField val scope = ApplicationScope()
    @JvmField val credentials = EncryptedCredentialStore(context)
    @JvmField val repository = StateHolder2(context)
    @JvmField val sessionManager = SessionManager(AuthConfig(AccountKey.DEFAULT), credentials)
    @JvmField val links = UriOwner(LinkLauncher(context))

    @JvmField val syncManager = SyncManager(
        sessionManager,
        credentials,
        repository,
        scope,
        Dispatchers.IO,
        CLIENT_ID,
        UriHandler(links, 0),
        AssistantService(sessionManager.config.service, sessionManager.snapshot(), sessionManager.requestFactory),
        GatewayClient(0, credentials),
        GatewayClient(2, java.io.File(context.cacheDir, "remote-deliverable")),
        UriHandler(links, 1),
        TeamStateStore(credentials.teamStateStore),
        ChatSequenceStore(credentials.chatSeqStore),
        DispatchLambda(
            1, credentials, EncryptedCredentialStore::class.java, "personalTodoStore",
            "personalTodoStore(Ljava/lang/String;)Lcom/torderel/app/RequestBuilder;", 0, 3,
        ),
        ActionMapper(0),
        ConversationSource(),
        NotificationPoster(
            1, NotifierContext(context), NotifierContext::class.java, "post",
            "post(Lcom/torderel/app/NotificationEvent;)V", 0, 0,
        ),
    )

    init {
        // Registers the device's push token for each account that opens.
        syncManager.pushRegistrar = ClientSettings(context, scope)
        // A tapped notification opens what it is about.
        syncManager.intentHandler = NotificationOpener(syncManager)
        // Only with the graph whole does the session restore the stored account (or sign out), so
        // the account it opens finds the push registrar.
        syncManager.authSession.start()
    }

    companion object {
        // The name the app signs in under, and the namespace of its session records.
        const val CLIENT_ID = "torderel-android"
    }
}
