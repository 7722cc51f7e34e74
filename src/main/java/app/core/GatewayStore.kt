/*
 * Where the remote-desktop gateway's connection is kept: its address, with the account it belongs
 * to, in the local store beside the replay state, and the account's node token in the credential
 * store. store is the local store, as the draft flush reads it.
 */
package app.core

import java.net.URI
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive

class GatewayStore(@JvmField val prefs: StateHolder2, @JvmField val credentials: EncryptedCredentialStore) {
    @JvmField val store: StateHolder2 = prefs

    // The account the stored address belongs to, and the address; null when none is stored.
    fun storedAccount(): String? = field("account")

    fun address(accountKey: String): URI? =
        if (storedAccount() == accountKey) field("url")?.let { runCatching { URI(it) }.getOrNull() } else null

    /** The token [accountKey] connects to its stored gateway with; null when it has none. */
    fun find(accountKey: String): AuthToken? {
        val uri = address(accountKey) ?: return null
        return credentials.findGatewayNode(accountKey, GatewayEndpoint(uri))
    }

    private fun field(name: String): String? = runCatching {
        val raw = prefs.getString("torderel.gateway.address") ?: return null
        Json.parseToJsonElement(raw).jsonObject[name]?.jsonPrimitive?.content
    }.getOrNull()
}
