/*
 * Stands in for the account server's remote desktops (/api/client/desktops/...) and cloud compute
 * (/api/client/compute/...), as part of AccountServer. The desktops and the pods' machines can't
 * be had here: a desktop is its seed entry, on which a sent prompt adds a new task (or, for a
 * task, its next turn) that it runs at once, unless a decision holds it, with a reply that quotes
 * the prompt and the task's turns as its deliverable, and an answered decision leaves the list; a
 * pod is a record whose state its actions set, with SSH and desktop addresses on this machine.
 */
package server

import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.boolean
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.long
import kotlinx.serialization.json.put

class Task(val id: String, val workspaceId: String, val title: String) {
    var status = "queued"
    var turnId = ""
    var model: String? = null
    var updatedAt = System.currentTimeMillis()
    val messages = ArrayList<JsonObject>()
    // The deliverable as listed (its size and digest) and the text that the desktop serves for it.
    var deliverable: JsonObject? = null
    var report = ""

    /** A user's turn: its message, and the task waits for the desktop again. */
    fun addTurn(turnId: String, prompt: String) {
        this.turnId = turnId
        status = "queued"
        message("user", prompt)
    }

    private fun message(role: String, text: String) {
        updatedAt = System.currentTimeMillis()
        messages.add(buildJsonObject {
            put("id", "msg-$turnId-$role")
            put("role", role)
            put("text", text)
            put("turnId", turnId)
            put("createdAt", updatedAt)
        })
    }

    /** The desktop runs the turn: its reply quotes the prompt, and the turns so far become the task's report. */
    fun finish() {
        message("assistant", "Done: " + messages.last().need("text"))
        status = "completed"
        report = messages.joinToString("\n") { it.need("role") + ": " + it.need("text") } + "\n"
        deliverable = buildJsonObject {
            put("id", "report-$id")
            put("name", "report.md")
            put("size", report.toByteArray().size)
            put("sha256", ServerState.sha256(report))
            put("downloadable", true)
        }
    }

    fun toJson(): JsonObject = buildJsonObject {
        put("id", id)
        put("workspaceId", workspaceId)
        put("title", title)
        put("status", status)
        put("updatedAt", updatedAt)
        put("turnId", turnId)
        model?.let { put("model", it) }
        put("messages", JsonArray(messages))
        put("deliverables", JsonArray(listOfNotNull(deliverable)))
    }
}

class Desktop(seed: JsonObject) {
    val id = seed.need("id")
    val name = seed.need("name")
    val platform = seed.string("platform")
    val workspaces = seed["workspaces"] as JsonArray
    // The model that the desktop runs, and its settings (model, engine, ...) as the client reads them.
    var currentModel = seed.string("currentModel")
    var details = seed["details"] as? JsonObject ?: JsonObject(emptyMap())
    val tasks = ArrayList<Task>()
    val decisions = ArrayList<JsonObject>()
    val commands = LinkedHashMap<String, JsonObject>()
    private var turns = 0

    init {
        // A seed task is its first turn; one with a decision waits for its answer.
        for (entry in (seed["tasks"] as? JsonArray).orEmpty().map { it.jsonObject }) {
            val task = Task(entry.need("id"), entry.need("workspaceId"), entry.need("title"))
            task.addTurn(nextTurn(), entry.need("prompt"))
            tasks.add(task)
            val decision = entry["decision"] as? JsonObject ?: continue
            task.status = "awaiting_approval"
            decisions.add(buildJsonObject {
                put("id", "dec-" + task.id)
                put("threadId", task.id)
                put("turnId", task.turnId)
                put("digest", ServerState.sha256(decision.need("detail")))
                put("kind", "approval")
                put("title", decision.need("title"))
                put("detail", decision.need("detail"))
                put("canAccept", true)
            })
        }
    }

    fun nextTurn(): String = "turn-" + ++turns

    fun toJson(models: List<JsonObject>): JsonObject = buildJsonObject {
        put("id", id)
        put("name", name)
        platform?.let { put("platform", it) }
        put("online", true)
        put("enabled", true)
        put("lastSeenAt", System.currentTimeMillis())
        put("workspaces", workspaces)
        put("tasks", JsonArray(tasks.map { it.toJson() }))
        put("decisions", JsonArray(decisions))
        put("models", JsonArray(models))
        currentModel?.let { put("currentModel", it) }
        put("details", details)
    }

    /** Keeps the settings that a command names: the model runs from then on, the rest are the details under their own names. */
    private fun keep(body: JsonObject) {
        body.string("model")?.let { currentModel = it }
        details = JsonObject(details + SETTINGS.mapNotNull { (sent, kept) -> body[sent]?.let { kept to it } } +
            ("updatedAt" to JsonPrimitive(System.currentTimeMillis())))
    }

    /**
     * A command as sent: an answer to a decision takes the decision off the list (an approved task
     * then runs), a prompt for a task is its next turn, any other prompt a new task in its
     * workspace, which the desktop runs with the prompt's model and executor unless a decision
     * holds the task; a command of settings alone is kept as the desktop's. The command is kept
     * under its request id and answered applied, with the fields it was sent with.
     */
    fun run(body: JsonObject, now: Long, newTaskId: () -> String): JsonObject {
        val id = body.need("requestId")
        val threadId = body.string("threadId").orEmpty()
        val prompt = body.string("prompt").orEmpty()
        val task = tasks.firstOrNull { it.id == threadId }
        if (threadId.isNotEmpty() && task == null) refuse(404, "unknown_task")
        val result = when {
            body["decision"] != null || body["answers"] != null -> {
                val decisionId = body.string("decisionId")
                val decision = decisions.firstOrNull {
                    if (decisionId.isNullOrEmpty()) it.string("turnId") == body.string("turnId") else it.string("id") == decisionId
                } ?: refuse(409, "decision_not_pending")
                decisions.remove(decision)
                tasks.firstOrNull { it.id == decision.string("threadId") }?.let {
                    if (body.string("decision") == "decline") it.status = "cancelled" else it.finish()
                }
                null
            }
            prompt.isNotBlank() -> {
                val workspaceId = task?.workspaceId ?: body.string("workspaceId")?.takeIf { it.isNotEmpty() }
                    ?: workspaces.first().jsonObject.need("id")
                if (workspaces.none { it.jsonObject.string("id") == workspaceId }) refuse(400, "unknown_workspace")
                val target = task ?: Task(newTaskId(), workspaceId, prompt.trim().take(240)).also { tasks.add(it) }
                // Applied: the task (or its turn) is queued on the desktop, which the command's result names.
                target.addTurn(nextTurn(), prompt)
                keep(body)
                target.model = currentModel
                if (decisions.none { it.string("threadId") == target.id }) target.finish()
                buildJsonObject { put("taskId", target.id); put("turnId", target.turnId) }
            }
            SETTINGS.keys.any { body[it] != null } -> {
                keep(body)
                null
            }
            else -> refuse(400, "empty_command")
        }
        val command = JsonObject(body + buildJsonObject {
            put("id", id)
            put("deviceId", this@Desktop.id)
            put("state", "applied")
            put("createdAt", now)
            put("expiresAt", now + 900_000)
            put("attachments", JsonArray(emptyList()))
            result?.let { put("result", it) }
        })
        commands[id] = command
        return command
    }
}

// A command's settings and the names of the desktop's details that keep them.
private val SETTINGS = mapOf("model" to "model", "executor" to "engine", "forgeSquad" to "version", "botPersonaId" to "label",
    "botWebSearch" to "enabled", "botToolsEnabled" to "visible", "roleId" to "roleId")

fun ServerState.desktops(call: Call, me: Account, path: String): Reply {
    val now = System.currentTimeMillis()
    val parts = path.split("/").map { java.net.URLDecoder.decode(it, "UTF-8") }
    val models = models.map { JsonObject(it + ("source" to JsonPrimitive("remote"))) }
    val desktop = parts.getOrNull(1)?.let { id -> me.desktops.firstOrNull { it.id == id } }
    return when {
        path == "devices" -> ok(buildJsonObject {
            put("devices", JsonArray(me.desktops.map { it.toJson(models) }))
            put("serverTime", now)
        })
        parts[0] == "devices" && desktop == null -> errorReply(404, "unknown_device")
        parts[0] == "devices" && parts.size == 2 -> ok(buildJsonObject {
            put("device", desktop!!.toJson(models))
            put("serverTime", now)
        })
        parts[0] == "devices" && parts.getOrNull(2) == "commands" && call.method == "POST" ->
            ok(desktop!!.run(call.json(), now) { nextId("task") })
        // A deliverable's bytes: the task's report, as text.
        parts[0] == "devices" && parts.size == 6 && parts[2] == "tasks" && parts[4] == "deliverables" -> {
            val task = desktop!!.tasks.firstOrNull { it.id == parts[3] } ?: refuse(404, "unknown_task")
            if (task.deliverable?.string("id") != parts[5]) refuse(404, "unknown_deliverable")
            Reply(200, task.report, "text/markdown")
        }
        parts[0] == "commands" && parts.size == 2 ->
            me.desktops.firstNotNullOfOrNull { it.commands[parts[1]] }?.let(::ok) ?: errorReply(404, "unknown_command")
        else -> errorReply(404, "not_found")
    }
}

class Pod(val id: String, val template: JsonObject, val owner: Account, val billingPeriod: String, val createdAt: Long) {
    var status = "running"
    var version = 1
    var updatedAt = createdAt
    var pausedAt: Long? = null

    fun toJson(): JsonObject = buildJsonObject {
        put("pod_id", id)
        put("pod_version", version)
        put("owner_id", owner.id)
        put("owner_display_name", owner.displayName)
        put("can_manage", true)
        put("template_id", template.need("template_id"))
        put("pod_kind", template.string("pod_kind") ?: "model")
        put("public_model_id", template.string("public_slug").orEmpty())
        put("display_name", template.string("display_name_en").orEmpty())
        put("billing_period", billingPeriod)
        put("status", status)
        put("period_started_at", createdAt / 1000)
        pausedAt?.let { put("paused_at", it / 1000) }
        for (key in listOf("context_length", "max_output_tokens", "hourly_price_microusd", "daily_price_microusd",
            "monthly_price_microusd", "supports_tools", "supports_vision", "supports_reasoning")) {
            template[key]?.let { put(key, it) }
        }
        put("created_at", createdAt / 1000)
        put("updated_at", updatedAt / 1000)
    }
}

fun ServerState.compute(call: Call, me: Account, path: String): Reply {
    val now = System.currentTimeMillis()
    val privacy = {
        buildJsonObject {
            put("strict_private_mode", me.strictPrivate)
            put("revision", me.privacyRevision)
        }
    }
    val parts = path.split("/")
    return when {
        path == "overview" -> ok(buildJsonObject {
            put("templates", JsonArray(templates))
            put("stock_by_template", JsonObject(stock.mapValues { JsonPrimitive(it.value) }))
            put("pods", JsonArray(me.pods.map { it.toJson() }))
            put("wallet_available_microusd", me.wallet)
            put("privacy", privacy())
            put("compute_web_origin", call.base)
        })
        path == "privacy" && call.method == "PUT" -> {
            val body = call.json()
            body["expected_revision"]?.let { if (it.jsonPrimitive.long != me.privacyRevision) refuse(409, "revision_conflict") }
            me.strictPrivate = body.getValue("strict_private_mode").jsonPrimitive.boolean
            me.privacyRevision++
            ok(buildJsonObject { put("privacy", privacy()) })
        }
        path == "pods" && call.method == "POST" -> {
            val key = call.header("Idempotency-Key")
            key?.let { me.provisioned[it] }?.let { return ok(buildJsonObject { put("pod", it.toJson()) }) }
            val body = call.json()
            val templateId = body.need("template_id")
            val template = templates.firstOrNull { it.string("template_id") == templateId } ?: refuse(400, "unknown_template")
            val period = body.string("billing_period") ?: "hourly"
            if (stock.getValue(templateId) <= 0) refuse(409, "out_of_stock")
            me.charge(template["${period}_price_microusd"]?.jsonPrimitive?.long ?: 0L)
            stock[templateId] = stock.getValue(templateId) - 1
            val pod = Pod(nextId("pod"), template, me, period, now)
            me.pods.add(pod)
            if (key != null) me.provisioned[key] = pod
            ok(buildJsonObject { put("pod", pod.toJson()) })
        }
        parts[0] == "pods" && parts.size == 3 -> {
            val pod = me.pods.firstOrNull { it.id == parts[1] } ?: refuse(404, "unknown_pod")
            when (parts[2]) {
                "access-credentials" -> return ok(buildJsonObject {
                    put("pod_id", pod.id)
                    put("pod_kind", pod.template.string("pod_kind") ?: "model")
                    put("ssh_host", "127.0.0.1")
                    put("ssh_port", 22)
                    put("ssh_user", "root")
                })
                "desktop-handoff" -> return ok(buildJsonObject {
                    put("launch_url", call.base + "/compute/pods/" + pod.id + "/desktop")
                    put("expires_at", now / 1000 + 300)
                })
                "pause" -> if (pod.status == "running") pod.status = "paused" else refuse(409, "not_running")
                "wake", "restart" -> if (pod.status == "paused" || parts[2] == "restart") pod.status = "running" else refuse(409, "not_paused")
                "release" -> {
                    pod.status = "released"
                    me.pods.remove(pod)
                    stock.merge(pod.template.need("template_id"), 1, Int::plus)
                }
                else -> refuse(404, "not_found")
            }
            pod.pausedAt = if (pod.status == "paused") now else null
            pod.version++
            pod.updatedAt = now
            ok(buildJsonObject { put("pod", pod.toJson()) })
        }
        else -> errorReply(404, "not_found")
    }
}
