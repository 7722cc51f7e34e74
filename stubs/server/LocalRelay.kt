// Stands in for the teams' relay, which can't be had here: the account server stand-in serves it
// under its /relay/, and the team tests run it on its own. It registers teams (protocol 2), keeps
// each envelope for its recipients until each acknowledges it, then holds a read receipt for the
// sender until the sender confirms it, lists the group spaces put there, and reports the roster
// version. Devices are told apart by the id of their signed Authorization header. Given a server
// (an account server's), it answers under that server's /relay/ and leaves stopping it to its
// owner.
package server

import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import java.net.URI
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive

class LocalRelay(private val shared: HttpServer? = null) : AutoCloseable {
    class Envelope(val id: String, val from: String, val to: MutableSet<String>, val payload: String)

    val envelopes = ArrayList<Envelope>()
    val created = ArrayList<JsonObject>()
    val spaces = ArrayList<JsonObject>()
    private val receipts = HashMap<String, MutableList<Pair<String, String>>>()

    private val server = (shared ?: HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)).apply {
        createContext("/relay/") { exchange ->
            val device = exchange.requestHeaders.getFirst("Authorization").substringAfter("id=").substringBefore(",")
            val body = exchange.requestBody.readBytes().decodeToString()
            val reply = synchronized(this@LocalRelay) { answer(exchange.requestURI.path, device, body) }.toByteArray()
            exchange.responseHeaders.add("Connection", "close")
            exchange.sendResponseHeaders(200, reply.size.toLong())
            exchange.responseBody.use { it.write(reply) }
        }
        if (shared == null) start()
    }

    val uri: URI get() = URI("http://127.0.0.1:${server.address.port}/relay")

    private fun answer(path: String, device: String, body: String): String {
        val request = if (body.isEmpty()) JsonObject(emptyMap()) else Json.parseToJsonElement(body).jsonObject
        return when (path.substringAfterLast("/")) {
            "teams" -> {
                created.add(request)
                """{"execution":{"protocol":2,"authorityId":"$AUTHORITY"}}"""
            }
            "envelopes" -> {
                val results = request.getValue("envelopes").jsonArray.map {
                    val item = it.jsonObject
                    val to = item.getValue("to").jsonArray.map { id -> id.jsonPrimitive.content }
                    envelopes.add(Envelope(item.string("id"), device, to.toMutableSet(), item.string("payload")))
                    """{"id":"${item.string("id")}","deliveredTo":[],"queuedFor":${JsonArray(to.map(::JsonPrimitive))},"undelivered":[],"expiresAt":${System.currentTimeMillis() + 604_800_000}}"""
                }
                """{"results":[${results.joinToString(",")}]}"""
            }
            "inbox" -> {
                val held = envelopes.filter { device in it.to }
                    .joinToString(",") { """{"id":"${it.id}","from":"${it.from}","payload":"${it.payload}"}""" }
                val read = receipts[device].orEmpty().joinToString(",") { """{"id":"${it.first}","by":"${it.second}"}""" }
                """{"envelopes":[$held],"receipts":[$read],"joins":[]}"""
            }
            // A group space's publication, which the spaces listing hands every device.
            "space" -> {
                spaces.add(request)
                "{}"
            }
            "spaces" -> """{"items":[${spaces.joinToString(",") { """{"closed":false,"publication":$it}""" }}]}"""
            "ack" -> {
                for (id in request["ids"]?.jsonArray.orEmpty()) {
                    val envelope = envelopes.single { it.id == id.jsonPrimitive.content }
                    if (envelope.to.remove(device)) receipts.getOrPut(envelope.from) { ArrayList() }.add(envelope.id to device)
                }
                for (receipt in request["receipts"]?.jsonArray.orEmpty()) {
                    receipts[device]?.remove(receipt.jsonObject.string("id") to receipt.jsonObject.string("by"))
                }
                "{}"
            }
            else -> """{"team":"${path.split("/")[4]}","rosterVersion":1,"receiptsKept":0,"joinRequestsKept":0,"kept":{"count":0,"bytes":0},
                |"deleted":{"acked":0,"expired":0,"removed":0},"recipients":[]}""".trimMargin()
        }
    }

    private fun JsonObject.string(key: String) = getValue(key).jsonPrimitive.content

    fun receiptsFor(device: String): List<Pair<String, String>> = synchronized(this) { receipts[device].orEmpty().toList() }

    override fun close() {
        if (shared == null) server.stop(0)
    }

    companion object {
        const val AUTHORITY = "Auth_0123456789abcdefg"
    }
}
