/*
 * Opens what a tapped social notification (SocialPushService's) is about, by the kind it carries: a
 * message's opens the inbox (the root's InboxEffect shows it for the pending item it is given), a
 * call's asks whether to answer that call (CacheKeeper.consent, the call panel's dialog). An intent
 * of no such kind (a launch, a share) opens nothing.
 */
package app.core

import android.content.Intent
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive

class NotificationOpener(private val app: SyncManager) : IntentHandler {
    override fun handle(intent: Intent) {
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
