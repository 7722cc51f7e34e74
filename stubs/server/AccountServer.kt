/*
 * Stands in for the app's account server, which can't be had here: sign-in (password, device code
 * and web session), tokens, the account and its wallet, the avatar, the bot catalogue, the model
 * catalogue and the inference service, and under its other files the social service, the chat
 * apps' inbox, the remote desktops' and cloud compute's services; the relay (LocalRelay) answers
 * under /relay/. It runs on this machine, keeps its state in memory, starts from the accounts,
 * desktop, models and templates of its seed file (stubs/server/seed.json, or the file that the
 * torderel.seed property names) and computes every reply from the request and that state. What
 * runs on other machines is a plain stand-in: the model's reply quotes the prompt, a generated
 * avatar is one colour taken from the prompt's hash.
 */
package server

import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.awt.image.BufferedImage
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.IOException
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.security.MessageDigest
import java.security.SecureRandom
import java.util.Base64
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import javax.imageio.ImageIO
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.booleanOrNull
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.long
import kotlinx.serialization.json.put

class AccountServer private constructor(private val http: HttpServer, private val pool: ExecutorService, seed: JsonObject) {
    @JvmField val state = ServerState(seed)

    fun stop() {
        http.stop(0)
        pool.shutdownNow()
    }

    private fun serve(exchange: HttpExchange) {
        val call = Call(exchange)
        val reply = try {
            synchronized(state) { route(call) }
        } catch (e: Refusal) {
            e.reply
        } catch (e: Exception) {
            errorReply(400, "invalid_request")
        }
        exchange.responseHeaders.add("Connection", "close")
        reply.headers.forEach { (name, value) -> exchange.responseHeaders.add(name, value) }
        exchange.responseHeaders.add("Content-Type", reply.type)
        val pieces = reply.pieces
        if (pieces == null) {
            val bytes = reply.body.toByteArray()
            exchange.sendResponseHeaders(reply.status, if (bytes.isEmpty()) -1 else bytes.size.toLong())
            exchange.responseBody.use { it.write(bytes) }
        } else {
            // A stream goes out a piece at a time, as the inference service sends its events.
            exchange.sendResponseHeaders(reply.status, 0)
            exchange.responseBody.use { out ->
                for (piece in pieces) {
                    out.write(piece.toByteArray())
                    out.flush()
                    Thread.sleep(40)
                }
            }
        }
    }

    private fun route(call: Call): Reply {
        val path = call.path
        when (path) {
            "/api/client/login" -> return state.passwordLogin(call.form())
            "/oauth/device/code" -> return state.deviceCode(call)
            "/oauth/token" -> return state.grant(call.form())
            "/oauth/revoke" -> return state.revoke(call.form())
            "/api/auth/login" -> return state.webLogin(call.json())
            "/api/auth/logout" -> return state.webLogout(call)
            "/api/oauth/device/approve" -> return state.approve(call)
        }
        val session = state.sessionOf(call) ?: return Reply(401, "")
        val account = session.account
        return when {
            path.startsWith("/api/social/") -> state.social(call, account, path.removePrefix("/api/social"))
            path.startsWith("/api/im/") -> state.inbox(call, path.removePrefix("/api/im/"))
            path.startsWith("/api/client/desktops/") -> state.desktops(call, account, path.removePrefix("/api/client/desktops/"))
            path.startsWith("/api/client/compute/") -> state.compute(call, account, path.removePrefix("/api/client/compute/"))
            path == "/api/client/me" -> state.me(call, session)
            path == "/api/client/devices" -> state.devices(session)
            path.startsWith("/api/client/devices/") && path.endsWith("/revoke") && call.method == "POST" ->
                state.revokeDevice(session, URLDecoder.decode(path.removePrefix("/api/client/devices/").removeSuffix("/revoke"), "UTF-8"))
            path == "/api/client/status" -> ok(buildJsonObject {
                put("status", "active")
                put("user_id", account.id)
                put("device_id", session.deviceId)
            })
            path == "/api/client/bot-catalog" -> state.botCatalog(call, account)
            path.startsWith("/api/client/avatar") -> state.avatar(call, account, path.removePrefix("/api/client/avatar"))
            path == "/api/client/models" || path == "/v1/models" -> ok(buildJsonObject {
                put("object", "list")
                put("data", JsonArray(state.models.map { JsonObject(it + ("object" to JsonPrimitive("model"))) }))
            })
            path == "/v2/models" -> ok(buildJsonObject { put("models", JsonArray(state.models)) })
            path == "/v2/enterprise/mode" -> ok(buildJsonObject {
                put("mode", "zero_retention")
                put("relay_url", call.base + "/relay")
                put("description", "The relay at ${call.base}/relay keeps sealed messages only until their recipients take them.")
                put("e2ee", true)
            })
            path == "/v1/chat/completions" || path == "/v1/responses" -> state.infer(call, path == "/v1/responses")
            else -> errorReply(404, "not_found")
        }
    }

    companion object {
        @JvmStatic
        @Throws(IOException::class)
        fun start(port: Int): AccountServer {
            val seed = File(System.getProperty("torderel.seed", "stubs/server/seed.json")).readText()
            val http = HttpServer.create(InetSocketAddress("127.0.0.1", port), 0)
            val pool = Executors.newCachedThreadPool { Thread(it).apply { isDaemon = true } }
            val server = AccountServer(http, pool, Json.parseToJsonElement(seed).jsonObject)
            http.createContext("/") { server.serve(it) }
            LocalRelay(http)
            http.executor = pool
            http.start()
            return server
        }
    }
}

/** One request: its method, raw path, headers and body. */
class Call(exchange: HttpExchange) {
    val method: String = exchange.requestMethod
    val path: String = exchange.requestURI.rawPath
    private val headers = exchange.requestHeaders
    val body: ByteArray = exchange.requestBody.readBytes()
    val base: String get() = "http://" + header("Host")

    fun header(name: String): String? = headers.getFirst(name)

    fun json(): JsonObject = if (body.isEmpty()) JsonObject(emptyMap()) else Json.parseToJsonElement(body.decodeToString()).jsonObject

    fun form(): Map<String, String> = body.decodeToString().split('&').filter { it.contains('=') }.associate {
        URLDecoder.decode(it.substringBefore('='), "UTF-8") to URLDecoder.decode(it.substringAfter('='), "UTF-8")
    }
}

/** A reply: its status, body and type, extra headers, and for a stream the pieces sent one by one. */
class Reply(
    val status: Int,
    val body: String,
    val type: String = "application/json",
    val headers: Map<String, String> = emptyMap(),
    val pieces: List<String>? = null,
)

/** Ends a request early with its reply. */
class Refusal(val reply: Reply) : Exception()

fun ok(json: JsonElement): Reply = Reply(200, json.toString())

/** The reply of a call that only changes the state: an empty object. */
fun done(): Reply = ok(JsonObject(emptyMap()))

fun errorReply(status: Int, code: String): Reply = Reply(status, """{"error":"$code"}""")

fun refuse(status: Int, code: String): Nothing = throw Refusal(errorReply(status, code))

fun JsonObject.string(key: String): String? = (this[key] as? JsonPrimitive)?.takeIf { it.isString }?.content

fun JsonObject.need(key: String): String = string(key) ?: refuse(400, "missing_$key")

/** A signed-in device of an account: the name and client it signed in with, the tokens it was given, when it was last used. */
class Session(val account: Account, val deviceId: String, val name: String, val clientId: String, val access: String, val refresh: String, val expiresAt: Long) {
    var lastUsed = System.currentTimeMillis() / 1000
}

class DeviceCode(val userCode: String, val deviceName: String, val clientId: String, val expiresAt: Long) {
    var approvedBy: Account? = null
}

class WebSession(val account: Account, val csrf: String)

class Account(seed: JsonObject) {
    val id = seed.need("id")
    val email = seed.need("email")
    val password = seed.need("password")
    var displayName = seed.need("displayName")
    var publicId = seed.need("publicId")
    var wallet = seed.getValue("walletMicrousd").jsonPrimitive.long
    var customized = false
    var emailDiscoverable = false
    var phoneDiscoverable = false
    var avatarVersion: String? = null
    var avatarPng: String? = null
    val quotes = HashMap<String, Long>()
    var botRevision = 0L
    var bots = JsonArray(emptyList())
    val desktops = (seed["desktops"] as? JsonArray).orEmpty().map { Desktop(it.jsonObject) }.toMutableList()
    // The social service's part: friends (with when they became friends and the remark given),
    // blocked people and bound devices.
    val friends = LinkedHashMap<Account, Pair<Long, String>>()
    val blocks = LinkedHashSet<Account>()
    val bindings = ArrayList<JsonObject>()
    // Cloud compute's part: the pods, the privacy switch and its revision, pods by idempotency key.
    val pods = ArrayList<Pod>()
    var strictPrivate = false
    var privacyRevision = 0L
    val provisioned = HashMap<String, Pod>()

    /** Spends [amount] from the wallet, or refuses as the paid calls do when it holds less. */
    fun charge(amount: Long) {
        if (wallet < amount) refuse(402, "insufficient_balance")
        wallet -= amount
    }
}

class ServerState(seed: JsonObject) {
    val accounts = seed.getValue("accounts").jsonArray.map { Account(it.jsonObject) }
    val models = seed.getValue("models").jsonArray.map { it.jsonObject }
    val channels = seed.getValue("channels").jsonArray.map { it.jsonObject }
    val templates = seed.getValue("templates").jsonArray.map { it.jsonObject }
    val stock = templates.associate { it.need("template_id") to it.getValue("stock").jsonPrimitive.long.toInt() }.toMutableMap()
    val avatarPrice = seed.getValue("avatarPriceMicrousd").jsonPrimitive.long
    // A seed may turn password sign-in off: the client's login then refuses the client and the web login is not there.
    val passwordSignIn = (seed["passwordSignIn"] as? JsonPrimitive)?.booleanOrNull ?: true
    val requests = ArrayList<FriendRequest>()
    val calls = ArrayList<SocialCall>()
    private val random = SecureRandom()
    val sessions = ArrayList<Session>()
    val deviceCodes = HashMap<String, DeviceCode>()
    private val webSessions = HashMap<String, WebSession>()
    private var counter = 0

    /** A random token of [bytes] bytes in Base64url. */
    fun token(bytes: Int): String = Base64.getUrlEncoder().withoutPadding().encodeToString(ByteArray(bytes).also(random::nextBytes))

    /** A short id, new in this run. */
    fun nextId(prefix: String): String = prefix + "-" + ++counter

    fun account(publicId: String): Account? = accounts.firstOrNull { it.publicId == publicId.trim().lowercase() }

    fun sessionOf(call: Call): Session? {
        val access = call.header("Authorization")?.removePrefix("Bearer ") ?: return null
        return sessions.firstOrNull { it.access == access && it.expiresAt > System.currentTimeMillis() }?.also {
            it.lastUsed = System.currentTimeMillis() / 1000
        }
    }

    private fun issue(account: Account, deviceId: String, name: String, clientId: String): Reply {
        val session = Session(account, deviceId, name, clientId, "ad_at_" + token(24), "ad_rt_" + token(24), System.currentTimeMillis() + 3_600_000)
        sessions.add(session)
        return ok(buildJsonObject {
            put("access_token", session.access)
            put("refresh_token", session.refresh)
            put("token_type", "Bearer")
            put("expires_in", 3600)
            put("device_id", deviceId)
        })
    }

    private fun checkPassword(email: String?, password: String?): Account? =
        accounts.firstOrNull { it.email.equals(email?.trim(), ignoreCase = true) && it.password == password }

    fun passwordLogin(form: Map<String, String>): Reply {
        if (!passwordSignIn) return Reply(400, "invalid_client", "text/plain")
        val account = checkPassword(form["email"], form["password"]) ?: return Reply(401, "invalid_credentials", "text/plain")
        return issue(account, "dev-" + token(9), form["device_name"].orEmpty(), form["client_id"].orEmpty())
    }

    fun deviceCode(call: Call): Reply {
        val code = token(24)
        val letters = "ABCDEFGHJKLMNPQRSTUVWXYZ23456789"
        val user = (0 until 8).map { letters[random.nextInt(letters.length)] }.joinToString("").chunked(4).joinToString("-")
        val form = call.form()
        deviceCodes[code] = DeviceCode(user, form["device_name"].orEmpty(), form["client_id"].orEmpty(), System.currentTimeMillis() + 600_000)
        return ok(buildJsonObject {
            put("device_code", code)
            put("user_code", user)
            put("expires_in", 600)
            put("interval", 5)
            put("verification_uri_complete", call.base + "/device?user_code=" + user)
        })
    }

    fun grant(form: Map<String, String>): Reply {
        val bare = { text: String -> Reply(400, text, "text/plain") }
        when (form["grant_type"]) {
            "refresh_token" -> {
                val old = sessions.firstOrNull { it.refresh == form["refresh_token"] } ?: return bare("invalid_grant")
                sessions.remove(old)
                return issue(old.account, old.deviceId, old.name, old.clientId)
            }
            "urn:ietf:params:oauth:grant-type:device_code" -> {
                val code = deviceCodes[form["device_code"]] ?: return bare("expired_token")
                if (code.expiresAt < System.currentTimeMillis()) return bare("expired_token")
                val account = code.approvedBy ?: return bare("authorization_pending")
                deviceCodes.remove(form["device_code"])
                return issue(account, "dev-" + token(9), code.deviceName, code.clientId)
            }
        }
        return bare("unsupported_grant_type")
    }

    fun revoke(form: Map<String, String>): Reply {
        sessions.removeAll { it.refresh == form["token"] || it.access == form["token"] }
        return done()
    }

    fun webLogin(body: JsonObject): Reply {
        if (!passwordSignIn) return errorReply(404, "not_found")
        val account = checkPassword(body.string("email"), body.string("password")) ?: return errorReply(401, "invalid_credentials")
        val cookie = token(24)
        val csrf = token(24)
        webSessions[cookie] = WebSession(account, csrf)
        return Reply(200, buildJsonObject {
            put("csrf_token", csrf)
            put("user", buildJsonObject { put("id", account.id); put("role", "user") })
        }.toString(), headers = mapOf("Set-Cookie" to "session=$cookie; Path=/; HttpOnly"))
    }

    /** The web session of the request's cookie, if its CSRF token matches. */
    private fun webSession(call: Call): WebSession? {
        val cookie = call.header("Cookie")?.split(';')?.map { it.trim() }?.firstOrNull { it.startsWith("session=") }?.substringAfter('=')
        return webSessions[cookie]?.takeIf { it.csrf == call.header("X-CSRF-Token") }
    }

    fun webLogout(call: Call): Reply {
        val session = webSession(call) ?: return errorReply(403, "forbidden")
        webSessions.values.remove(session)
        return done()
    }

    fun approve(call: Call): Reply {
        val session = webSession(call) ?: return errorReply(403, "forbidden")
        val userCode = call.json().need("user_code")
        val code = deviceCodes.values.firstOrNull { it.userCode == userCode && it.expiresAt > System.currentTimeMillis() }
            ?: return errorReply(404, "unknown_code")
        code.approvedBy = session.account
        return ok(buildJsonObject { put("approved", true); put("device_name", code.deviceName) })
    }

    fun me(call: Call, session: Session): Reply {
        val account = session.account
        if (call.method == "POST") {
            val name = call.json().need("display_name").trim()
            if (name.isEmpty() || name.length > 80) refuse(400, "invalid_display_name")
            account.displayName = name
        }
        return ok(buildJsonObject {
            put("user", buildJsonObject {
                put("id", account.id)
                put("display_name", account.displayName)
                put("email", account.email)
            })
            put("device_id", session.deviceId)
            put("wallet", buildJsonObject {
                put("available_microusd", account.wallet)
                put("currency", "USD")
            })
        })
    }

    /** The account's signed-in devices, the asking one marked current. */
    fun devices(session: Session): Reply = ok(buildJsonObject {
        put("data", JsonArray(sessions.filter { it.account == session.account }.distinctBy { it.deviceId }.map {
            buildJsonObject {
                put("device_id", it.deviceId)
                put("device_name", it.name)
                put("client_id", it.clientId)
                put("status", "active")
                put("last_used_at", it.lastUsed)
                put("current", it.deviceId == session.deviceId)
            }
        }))
    })

    /** Signs a device of the account out: its tokens stop working. */
    fun revokeDevice(session: Session, deviceId: String): Reply {
        if (!sessions.removeAll { it.account == session.account && it.deviceId == deviceId }) refuse(404, "not_found")
        return ok(buildJsonObject { put("status", "revoked") })
    }

    fun botCatalog(call: Call, account: Account): Reply {
        if (call.method == "PUT") {
            val body = call.json()
            if (body.getValue("revision").jsonPrimitive.long != account.botRevision) refuse(409, "revision_conflict")
            account.bots = body.getValue("bots").jsonArray
            account.botRevision++
        }
        return ok(buildJsonObject {
            put("revision", account.botRevision)
            put("bots", account.bots)
        })
    }

    fun avatar(call: Call, account: Account, rest: String): Reply {
        val billing = { amount: Long ->
            buildJsonObject {
                put("amountMicrousd", amount)
                put("currency", "USD")
                put("billingAccount", "personal")
            }
        }
        when (rest) {
            "/quote" -> {
                val id = sha256(token(32))
                account.quotes[id] = avatarPrice
                return ok(JsonObject(mapOf("quoteId" to JsonPrimitive(id)) + billing(avatarPrice)))
            }
            "/generate" -> {
                val body = call.json()
                val quote = body.getValue("quote").jsonObject
                val amount = account.quotes[quote.need("quoteId")] ?: refuse(409, "quote_expired")
                if (quote.getValue("amountMicrousd").jsonPrimitive.long != amount) refuse(409, "quote_changed")
                val appearance = body.need("appearance")
                account.charge(amount)
                account.quotes.remove(quote.need("quoteId"))
                return ok(buildJsonObject {
                    put("avatar_png_base64", solidPng(appearance))
                    put("billing", billing(amount))
                })
            }
            "" -> {}
            else -> return errorReply(404, "not_found")
        }
        val current = "\"" + (account.avatarVersion ?: "none") + "\""
        when (call.method) {
            "GET" -> if (account.avatarVersion != null && call.header("If-None-Match") == current) return Reply(304, "")
            "PUT", "DELETE" -> {
                if (call.header("If-Match") != current) refuse(409, "avatar_changed")
                val png = if (call.method == "PUT") call.json().need("image_base64") else null
                account.avatarPng = png
                account.avatarVersion = png?.let { md5(Base64.getDecoder().decode(it)) }
            }
        }
        return ok(buildJsonObject {
            put("user_id", account.id)
            put("avatar_version", account.avatarVersion?.let(::JsonPrimitive) ?: JsonNull)
            put("avatar_png_base64", account.avatarPng?.let(::JsonPrimitive) ?: JsonNull)
        })
    }

    /** The model's reply: it quotes the last user message, streamed a word at a time as server-sent events. */
    fun infer(call: Call, responses: Boolean): Reply {
        val body = call.json()
        val model = models.firstOrNull { it.string("id") == body.string("model") } ?: refuse(404, "model_not_found")
        val messages = body.getValue(if (responses) "input" else "messages").jsonArray.map { it.jsonObject }
        val prompt = messages.lastOrNull { it.string("role") == "user" }?.let { message ->
            val content = message["content"]
            if (content is JsonArray) content.joinToString("\n") { it.jsonObject.string("text").orEmpty() } else message.string("content")
        }.orEmpty()
        val words = Regex("\\S+\\s*").findAll("${model.string("name")} here. You wrote: \"$prompt\"").map { it.value }.toList()
        val event = { name: String?, data: JsonObject -> (name?.let { "event: $it\n" } ?: "") + "data: $data\n\n" }
        val pieces = if (responses) {
            words.map { event("response.output_text.delta", buildJsonObject { put("type", "response.output_text.delta"); put("delta", it) }) } +
                event("response.completed", buildJsonObject {
                    put("type", "response.completed")
                    put("response", buildJsonObject { put("model", model.need("id")); put("status", "completed") })
                })
        } else {
            val chunk = { delta: JsonObject, finish: String? ->
                event(null, buildJsonObject {
                    put("object", "chat.completion.chunk")
                    put("model", model.need("id"))
                    put("choices", JsonArray(listOf(buildJsonObject {
                        put("index", 0)
                        put("delta", delta)
                        finish?.let { put("finish_reason", it) }
                    })))
                })
            }
            words.map { chunk(buildJsonObject { put("content", it) }, null) } + chunk(JsonObject(emptyMap()), "stop") + "data: [DONE]\n\n"
        }
        return Reply(200, "", "text/event-stream", pieces = pieces)
    }

    companion object {
        fun sha256(text: String): String = hex(MessageDigest.getInstance("SHA-256").digest(text.toByteArray()))

        fun md5(bytes: ByteArray): String = hex(MessageDigest.getInstance("MD5").digest(bytes))

        private fun hex(bytes: ByteArray): String = bytes.joinToString("") { "%02x".format(it) }

        /** A 256 by 256 PNG of one colour, taken from the text's hash, in Base64. */
        fun solidPng(text: String): String {
            val image = BufferedImage(256, 256, BufferedImage.TYPE_INT_RGB)
            val graphics = image.createGraphics()
            graphics.color = java.awt.Color(text.hashCode() and 0xFFFFFF)
            graphics.fillRect(0, 0, 256, 256)
            graphics.dispose()
            val png = ByteArrayOutputStream()
            ImageIO.write(image, "png", png)
            return Base64.getEncoder().encodeToString(png.toByteArray())
        }
    }
}
