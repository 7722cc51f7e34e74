/*
 * Stands in for the gateway, another program that the app reaches at the address typed into its
 * gateway field (SessionApi, and the event stream of RequestCoroutine 3): it lists and creates
 * sessions, takes a session's messages and streams its events. It runs on this machine on a port
 * of its own, keeps its sessions in memory and knows a caller by what the account server answers
 * to the caller's bearer token (/api/client/me). A session is listed for the accounts that made it
 * or joined it (opened its stream); a message becomes the session's next event, which a stream
 * sends to the sender as the user's and to the other members under the sender's name. A stream
 * sends the events after its cursor, then each new one as it comes.
 */
package server

import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.io.IOException
import java.net.HttpURLConnection
import java.net.InetSocketAddress
import java.net.URI
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.put

class GatewayServer private constructor(private val http: HttpServer, private val pool: ExecutorService, private val accounts: URI) {
    private class Member(val id: String, val name: String)

    private class Event(val seq: Long, val sender: Member, val text: String)

    private class Room(val id: String) {
        val events = ArrayList<Event>()
        val members = LinkedHashSet<String>()
    }

    private val lock = Object()
    private val rooms = LinkedHashMap<String, Room>()
    private var counter = 0

    @Volatile
    private var stopped = false

    /** host:port, as the user types it into the app's gateway field. */
    val address: String get() = "127.0.0.1:" + http.address.port

    fun stop() {
        stopped = true
        synchronized(lock) { lock.notifyAll() }
        http.stop(0)
        pool.shutdownNow()
    }

    private fun serve(exchange: HttpExchange) {
        try {
            val member = memberOf(exchange.requestHeaders.getFirst("Authorization"))
                ?: return send(exchange, 401, """{"error":"unauthorized"}""")
            val path = exchange.requestURI.rawPath.trim('/').split('/')
            val post = exchange.requestMethod == "POST"
            if (path.take(2) != listOf("v1", "sessions")) return send(exchange, 404, """{"error":"not_found"}""")
            if (path.size == 2) return send(exchange, 200, if (post) create(member) else list(member))
            val room = synchronized(lock) { rooms[path[2]] } ?: return send(exchange, 404, """{"error":"unknown_session"}""")
            when {
                post && path.drop(3) == listOf("messages") -> {
                    val text = Json.parseToJsonElement(exchange.requestBody.readBytes().decodeToString()).jsonObject.string("text").orEmpty()
                    synchronized(lock) {
                        room.members.add(member.id)
                        room.events.add(Event(room.events.size + 1L, member, text))
                        lock.notifyAll()
                    }
                    send(exchange, 200, "{}")
                }
                !post && path.drop(3) == listOf("events", "stream") -> {
                    val after = exchange.requestURI.rawQuery?.split('&')?.firstOrNull { it.startsWith("after=") }
                        ?.substringAfter('=')?.toLongOrNull() ?: 0L
                    stream(exchange, room, member, after)
                }
                else -> send(exchange, 404, """{"error":"not_found"}""")
            }
        } catch (e: IOException) {
            exchange.close()
        } catch (e: RuntimeException) {
            send(exchange, 400, """{"error":"invalid_request"}""")
        }
    }

    private fun list(member: Member): String = synchronized(lock) {
        val mine = rooms.values.filter { member.id in it.members }
        buildJsonObject { put("sessions", JsonArray(mine.map { buildJsonObject { put("session_id", it.id) } })) }.toString()
    }

    private fun create(member: Member): String = synchronized(lock) {
        val room = Room("s-" + ++counter)
        room.members.add(member.id)
        rooms[room.id] = room
        buildJsonObject { put("session_id", room.id) }.toString()
    }

    // Joins the caller to the room, then sends the room's events after the cursor and waits for
    // more; a comment line now and then keeps the connection alive while nothing comes.
    private fun stream(exchange: HttpExchange, room: Room, member: Member, after: Long) {
        synchronized(lock) { room.members.add(member.id) }
        exchange.responseHeaders.add("Content-Type", "text/event-stream")
        exchange.sendResponseHeaders(200, 0)
        exchange.responseBody.use { out ->
            var sent = after
            while (!stopped) {
                val next = synchronized(lock) {
                    if (room.events.size <= sent) lock.wait(5_000)
                    room.events.drop(sent.toInt())
                }
                val text = StringBuilder(if (next.isEmpty()) ": idle\n\n" else "")
                for (event in next) {
                    val role = if (event.sender.id == member.id) "user" else event.sender.name
                    val data = buildJsonObject {
                        put("id", room.id + "-" + event.seq)
                        put("role", role)
                        put("text", event.text)
                    }
                    text.append("id: ").append(event.seq).append("\ndata: ").append(data).append("\n\n")
                    sent = event.seq
                }
                out.write(text.toString().toByteArray())
                out.flush()
            }
        }
    }

    // The caller's account, as the account server knows the bearer token; null for none.
    private fun memberOf(authorization: String?): Member? {
        if (authorization == null || !authorization.startsWith("Bearer ")) return null
        val connection = accounts.resolve("/api/client/me").toURL().openConnection() as HttpURLConnection
        connection.setRequestProperty("Authorization", authorization)
        return try {
            if (connection.responseCode != 200) return null
            val user = Json.parseToJsonElement(connection.inputStream.readBytes().decodeToString()).jsonObject.getValue("user").jsonObject
            Member(user.need("id"), user.string("display_name") ?: user.need("id"))
        } finally {
            connection.disconnect()
        }
    }

    private fun send(exchange: HttpExchange, status: Int, body: String) {
        val bytes = body.toByteArray()
        exchange.responseHeaders.add("Content-Type", "application/json")
        exchange.sendResponseHeaders(status, bytes.size.toLong())
        exchange.responseBody.use { it.write(bytes) }
    }

    companion object {
        /** Starts the gateway on the given port of this machine (0 for a free one); it knows callers through the account server at [accounts]. */
        @JvmStatic
        @Throws(IOException::class)
        fun start(port: Int, accounts: URI): GatewayServer {
            val http = HttpServer.create(InetSocketAddress("127.0.0.1", port), 0)
            val pool = Executors.newCachedThreadPool { Thread(it).apply { isDaemon = true } }
            val server = GatewayServer(http, pool, accounts)
            http.createContext("/") { server.serve(it) }
            http.executor = pool
            http.start()
            return server
        }
    }
}
