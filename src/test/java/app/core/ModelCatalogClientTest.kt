package app.core

import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test

// The model catalogue is fetched with the account's token from the v2 endpoint, falls back to v1
// only when v2 is missing, and gives the empty default on any other failure. A token about to
// expire is refreshed first; a refresh that finds the server unreachable is tried again later.
class ModelCatalogClientTest : SignedInClientBase("Authorization") {
    @Test
    fun catalogueFallsBackToV1OnlyWhenV2IsMissing() {
        val manager = signedInManager(server.port)
        val client = ModelCatalogClient(manager)

        replies.add(404 to "")
        replies.add(200 to """{"data":[{"id":"m1","name":"One"},{"name":"no id"}]}""")
        val (v1, v1Type) = runBlocking { client.fetchModels() }
        assertEquals(RelayType.V1_FALLBACK, v1Type)
        assertEquals(listOf("m1" to "One"), v1.models.map { it.id to it.name })
        assertEquals(listOf("/v2/models Bearer tok-1", "/v1/models Bearer tok-1"), seen)

        replies.add(200 to """{"models":[{"id":"m2","source":"local"}]}""")
        val (v2, v2Type) = runBlocking { client.fetchModels() }
        assertEquals(RelayType.V2_NATIVE, v2Type)
        assertEquals("local", v2.models.single().source)

        replies.add(500 to "")
        val (failed, _) = runBlocking { client.fetchModels() }
        assertEquals(emptyList<ModelEntry>(), failed.models)
        assertEquals(4, seen.size)
    }

    @Test
    fun aRefreshMissedWhileUnreachableIsTriedAgain() {
        val client = ModelCatalogClient(signedInManager(server.port, System.currentTimeMillis() + 30_000L))
        val models = 200 to """{"models":[{"id":"m1"}]}"""
        // The refresh meets a server error, so the old token still serves this fetch.
        replies.add(500 to "")
        replies.add(models)
        runBlocking { client.fetchModels() }
        replies.add(200 to """{"access_token":"ad_at_2","refresh_token":"ad_rt_2","token_type":"Bearer","expires_in":3600,"device_id":"d1"}""")
        replies.add(models)
        runBlocking { client.fetchModels() }
        assertEquals(listOf("/oauth/token null", "/v2/models Bearer tok-1", "/oauth/token null", "/v2/models Bearer ad_at_2"), seen)
    }
}
