/*
 * Opens what a tapped social notification (SocialPushService's) is about: a message's opens the inbox (the root's InboxEffect shows it for the
 * pending item it is given), a call's asks whether to answer that call (CacheKeeper.consent, the
 * call panel's dialog). Other intents are not its own.
 */
package app.core

import android.content.Intent
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive

class NotificationOpener(private val app: SyncManager) : IntentHandler {
    override fun handle(intent: Intent) {
        if (intent.action != "com.lumora.app.SOCIAL_NOTIFICATION") return
        val kind = intent.getStringExtra("kind")
        val callId = intent.getStringExtra("callId")
        when (SocialNotificationKind.parse(kind, callId)) {
            SocialNotificationKind.MESSAGE ->
                app.inboxHolder.pending.value = PendingItem(JsonObject(mapOf("kind" to JsonPrimitive(kind))), null, emptyMap())
            SocialNotificationKind.CALL -> app.cache.value?.consent?.value = ConsentState(CallRequest(callId, ""), false, null)
            null -> {}
        }
    }
}
