/*
 * Reduces a team room's events to what the room knows about its bots (a RoomSelection). A bot
 * event is a text message as RoomBotEvent.toMessage writes it: "[Quillon Bot/1] ", its metadata
 * JSON, a line break and the description. Each one records its sender as having added the bot it
 * names; one with a run starts that run on its target items, one with a parentRun answers that run
 * (ASK) or hands its items on (any other kind). Every other text message is in the room's scope.
 */
package app.core

import java.security.MessageDigest
import java.util.Locale
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive

object StateReducer {
    private const val PREFIX = "[Quillon Bot/1] "

    /** The bot event a message text carries; null for a plain message or a malformed one. */
    @JvmStatic
    fun parse(text: String): RoomBotEvent? {
        if (!text.startsWith(PREFIX)) return null
        val cut = text.indexOf('\n', PREFIX.length)
        if (cut < 0) return null
        return try {
            val meta = Json.parseToJsonElement(text.substring(PREFIX.length, cut)).jsonObject
            if (!RoomBotEvent.metadataKeys.containsAll(meta.keys)) return null
            fun field(name: String) = (meta[name] as? JsonPrimitive)?.takeIf { it.isString }?.content
            val kind = RefreshOptions.valueOf(checkNotNull(field("kind")).uppercase(Locale.ROOT))
            val targets = meta["targets"]?.jsonArray?.map { it.jsonPrimitive.content } ?: emptyList()
            RoomBotEvent(kind, checkNotNull(field("id")), checkNotNull(field("name")), text.substring(cut + 1),
                field("run"), targets, field("parentRun")).takeIf { it.isValid() }
        } catch (e: IllegalArgumentException) {
            null
        } catch (e: IllegalStateException) {
            null
        }
    }

    @JvmStatic
    fun reduce(events: List<*>): RoomSelection {
        val members = LinkedHashSet<RoomBotMember>()
        val runs = LinkedHashMap<String, BotRunEvent>()
        val runTargets = HashMap<String, List<*>>()
        val delegated = LinkedHashSet<String>()
        val answered = LinkedHashSet<String>()
        val summaries = ArrayList<RoomBotEvent>()
        val scope = ArrayList<PendingItem>()
        val tasks = LinkedHashMap<String, RoomBotEvent>()
        for (item in events) {
            item as PendingItem
            if (item.kind() != "text") continue
            val event = parse(item.text() ?: continue)
            if (event == null) {
                scope.add(item)
                continue
            }
            members.add(RoomBotMember(item.sender(), event.id, event.name))
            if (event.kind == RefreshOptions.TASK) tasks[item.id()] = event
            if (event.kind == RefreshOptions.SUMMARY) summaries.add(event)
            val parentRun = event.parentRun
            if (parentRun != null) {
                for (target in runTargets[parentRun].orEmpty()) {
                    target as String
                    val run = runs[target] ?: continue
                    if (event.kind == RefreshOptions.ASK) {
                        runs[target] = BotRunEvent(run.botId, run.kind, run.text, event.description)
                        answered.add(target)
                    } else {
                        delegated.add(target)
                    }
                }
            } else if (event.run != null) {
                runTargets[event.run] = event.targets
                for (target in event.targets) runs[target as String] = BotRunEvent(event.id, event.kind, event.description, null)
            }
        }
        val bots = members.distinctBy { it.roomId }
        return RoomSelection(bots, members.toList(), runs, delegated, answered, summaries, scope, tasks, digestOf(scope))
    }

    /** Hex SHA-256 of the scope's message ids, one a line: a summary request names the scope it saw. */
    @JvmStatic
    fun digestOf(messages: List<PendingItem>): String {
        val bytes = MessageDigest.getInstance("SHA-256").digest(messages.joinToString("\n") { it.id() }.toByteArray())
        return bytes.joinToString("") { "%02x".format(it) }
    }
}
