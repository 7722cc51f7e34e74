/*
 * Reads the answer to a team-creation grant request (SocialApi.createGrant): the grant it holds
 * becomes the CreateGrantSource that the relay client sends when it creates that team, and only
 * for that relay and team.
 */
package app.core

import java.net.URI
import kotlinx.serialization.json.JsonObject

object CreateGrantReader : (JsonObject, URI, String, String, DeviceKeys) -> CreateGrantSource {
    override fun invoke(response: JsonObject, relayUri: URI, teamId: String, accountId: String, device: DeviceKeys): CreateGrantSource {
        val grant = SocialApi.requireString("grant", response)
        return CreateGrantSource { relay, id ->
            require(relay.baseUri == relayUri && id == teamId)
            grant
        }
    }
}
