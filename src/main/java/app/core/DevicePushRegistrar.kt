/*
 * Registers this device's push token with the social service (PUT /push/device with the token),
 * the counterpart of PushDeviceDeleter. kind only tells the callers apart: 0 when the messaging
 * service hands a new token (ActionHandler2), 1 for the account's registration
 * (RegistrationCoroutine).
 */
package app.core

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put

class DevicePushRegistrar(
    private val api: SocialApi,
    private val token: String,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    @Suppress("UNUSED_PARAMETER") kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        api.request("PUT", "/push/device", buildJsonObject { put("token", token) })
    }
}
