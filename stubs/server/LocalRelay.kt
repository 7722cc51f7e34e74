// Stands in for the teams' relay, which can't be had here: the account server stand-in serves it
// under its /relay/, and the team tests run it on its own. It registers teams (v1 and v2, both
// answered with protocol 2) and keeps each team's roster version, from its registration and each
// roster put there; it keeps each team's envelopes for their recipients until each acknowledges
// one, then holds a read receipt for the sender until the sender confirms it; it lists the group
// spaces put there, and reports a team's usage from what it holds (a team it does not know is
// unknownTeam). It keeps the join requests posted against a team's invites (unsigned: the invite
// is the joiner's only claim) and lists them in the team's inbox until a member acknowledges them;
// the team's owner admits the device by its next roster. Nothing expires within a run. Devices are
// told apart by the id of their signed Authorization header. Given a server (an account server's), it
// answers under that server's /relay/ and leaves stopping it to its owner.
package server

import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import java.net.URI
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.long
import kotlinx.serialization.json.put

class LocalRelay(private val shared: HttpServer? = null) : AutoCloseable {
    class Envelope(val team: String, val id: String, val from: String, val to: MutableSet<String>, val payload: String, val expiresAt: Long)

    val envelopes = ArrayList<Envelope>()
    val created = ArrayList<JsonObject>()
    val spaces = ArrayList<JsonObject>()
    private val rosters = HashMap<String, Long>()
    // By team: each join request (its invite id and the joiner's sealed payload).
    private val joins = HashMap<String, MutableList<JsonObject>>()
    // By sender: each envelope that a recipient took, with that recipient.
    private val receipts = HashMap<String, MutableList<Pair<Envelope, String>>>()

    private val server = (shared ?: HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)).apply {
        createContext("/relay/") { exchange ->
            val device = exchange.requestHeaders.getFirst("Authorization").orEmpty().substringAfter("id=").substringBefore(",")
            val body = exchange.requestBody.readBytes().decodeToString()
            val reply = try {
                ok(synchronized(this@LocalRelay) { answer(exchange.requestURI.path, device, body) })
            } catch (e: Refusal) {
                e.reply
            }
            val bytes = reply.body.toByteArray()
            exchange.responseHeaders.add("Connection", "close")
            exchange.sendResponseHeaders(reply.status, bytes.size.toLong())
            exchange.responseBody.use { it.write(bytes) }
        }
        if (shared == null) start()
    }

    val uri: URI get() = URI("http://127.0.0.1:${server.address.port}/relay")

    // A team's paths are /relay/v1/teams/{team}/... and /relay/v2/teams/{team}/{authority}/...
    private fun answer(path: String, device: String, body: String): JsonObject {
        val request = if (body.isEmpty()) JsonObject(emptyMap()) else Json.parseToJsonElement(body).jsonObject
        val parts = path.split("/")
        val team = parts.getOrNull(4).orEmpty()
        return when (parts.last()) {
            "teams" -> {
                created.add(request)
                rosters[request.need("team")] = request["version"]?.jsonPrimitive?.long ?: 1
                buildJsonObject { put("execution", buildJsonObject { put("protocol", 2); put("authorityId", AUTHORITY) }) }
            }
            "roster" -> {
                rosters[team] = request.getValue("version").jsonPrimitive.long
                JsonObject(emptyMap())
            }
            "envelopes" -> buildJsonObject {
                put("results", JsonArray(request.getValue("envelopes").jsonArray.map {
                    val item = it.jsonObject
                    val to = item.getValue("to").jsonArray.map { id -> id.jsonPrimitive.content }
                    val ttl = item["ttlSeconds"]?.jsonPrimitive?.long ?: 604_800
                    val envelope = Envelope(team, item.need("id"), device, to.toMutableSet(), item.need("payload"), System.currentTimeMillis() + ttl * 1000)
                    envelopes.add(envelope)
                    buildJsonObject {
                        put("id", envelope.id)
                        put("deliveredTo", JsonArray(emptyList()))
                        put("queuedFor", JsonArray(to.map(::JsonPrimitive)))
                        put("undelivered", JsonArray(emptyList()))
                        put("expiresAt", envelope.expiresAt)
                    }
                }))
            }
            "inbox" -> buildJsonObject {
                put("envelopes", JsonArray(envelopes.filter { it.team == team && device in it.to }.map {
                    buildJsonObject { put("id", it.id); put("from", it.from); put("payload", it.payload) }
                }))
                put("receipts", JsonArray(receipts[device].orEmpty().filter { it.first.team == team }.map { (envelope, by) ->
                    buildJsonObject { put("id", envelope.id); put("by", by) }
                }))
                put("joins", JsonArray(joins[team].orEmpty()))
            }
            // A join holds the invite's id and the payload only the inviter opens; one invite waits once.
            "join" -> {
                rosters[team] ?: refuse(404, "unknownTeam")
                val waiting = joins.getOrPut(team) { ArrayList() }
                if (waiting.any { it.need("inviteId") == request.need("inviteId") }) refuse(409, "joinPending")
                waiting.add(request)
                JsonObject(emptyMap())
            }
            // A group space's publication, which the spaces listing hands every device.
            "space" -> {
                spaces.add(request)
                JsonObject(emptyMap())
            }
            "spaces" -> buildJsonObject {
                put("items", JsonArray(spaces.map { buildJsonObject { put("closed", false); put("publication", it) } }))
            }
            "ack" -> {
                for (id in request["ids"]?.jsonArray.orEmpty()) {
                    val envelope = envelopes.single { it.team == team && it.id == id.jsonPrimitive.content }
                    if (envelope.to.remove(device)) receipts.getOrPut(envelope.from) { ArrayList() }.add(envelope to device)
                }
                for (invite in request["joins"]?.jsonArray.orEmpty()) joins[team]?.removeAll { it.need("inviteId") == invite.jsonPrimitive.content }
                for (receipt in request["receipts"]?.jsonArray.orEmpty().map { it.jsonObject }) {
                    receipts[device]?.removeAll { (envelope, by) -> envelope.team == team && envelope.id == receipt.need("id") && by == receipt.need("by") }
                }
                JsonObject(emptyMap())
            }
            "usage" -> usage(team)
            else -> refuse(404, "not_found")
        }
    }

    // The team's roster version, and what it keeps: the envelopes still held (by recipient), the
    // receipts and the envelopes that acknowledgements deleted.
    private fun usage(team: String): JsonObject {
        val version = rosters[team] ?: refuse(404, "unknownTeam")
        val sent = envelopes.filter { it.team == team }
        val held = sent.filter { it.to.isNotEmpty() }
        val kept = { list: List<Envelope> -> buildJsonObject { put("count", list.size); put("bytes", list.sumOf { it.payload.length }) } }
        return buildJsonObject {
            put("team", team)
            put("rosterVersion", version)
            put("receiptsKept", receipts.values.sumOf { list -> list.count { it.first.team == team } })
            put("joinRequestsKept", joins[team].orEmpty().size)
            put("kept", kept(held))
            put("deleted", buildJsonObject { put("acked", sent.size - held.size); put("expired", 0); put("removed", 0) })
            put("recipients", JsonArray(held.flatMap { envelope -> envelope.to.map { it to envelope } }.groupBy({ it.first }, { it.second }).map { (id, list) ->
                JsonObject(kept(list) + buildJsonObject {
                    put("deviceId", id)
                    put("nextExpiresAt", list.minOf { it.expiresAt })
                    put("lastExpiresAt", list.maxOf { it.expiresAt })
                })
            }))
        }
    }

    fun receiptsFor(device: String): List<Pair<String, String>> = synchronized(this) { receipts[device].orEmpty().map { it.first.id to it.second } }

    override fun close() {
        if (shared == null) server.stop(0)
    }

    companion object {
        const val AUTHORITY = "Auth_0123456789abcdefg"
    }
}
