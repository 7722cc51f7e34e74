/*
 * The models of the inference and catalogue clients: a chat completion's tool definitions, its
 * result and tool calls, the model catalogue (ModelParser reads it), which server generation
 * answered, and the relay's retention disclosure.
 */
package app.core

import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.put

/** No status is returned early without its body. */
val RequestDefaults: Set<Int> = emptySet()

typealias TokenListener = (String) -> Unit

/** A function the model may call: its name, what it does and the JSON schema of its arguments. */
class ToolDefinition(@JvmField val name: String, @JvmField val description: String, @JvmField val parameters: JsonObject) {
    fun toJson(): JsonObject = buildJsonObject {
        put("name", name)
        put("description", description)
        put("parameters", parameters)
    }
}

data class ToolCallWire(val id: String, val name: String, val arguments: String)

data class ChatResult(val finishReason: String, val content: String, val toolCalls: List<ToolCallWire>)

/**
 * A model the user may pick: its id, the name shown and where it runs ("local" for this device's);
 * the bot catalogue's entries (SharedBotInfo) are read as ones.
 */
open class ModelEntry(@JvmField val id: String, @JvmField val name: String, @JvmField val source: String)

class ModelList(@JvmField val models: List<ModelEntry>) {
    val items: List<ModelEntry> get() = models
}

object ModelParser {
    /** The animation duration scale a coroutine context carries (MotionDurationScale), 1 without one. */
    @JvmStatic
    fun scaleOf(context: kotlin.coroutines.CoroutineContext): Float = context[Keys.animationScale]?.scale() ?: 1f

    /** The catalogue until one is fetched: no models. */
    @JvmStatic
    fun defaultCatalog(): ModelList = ModelList(emptyList())

    @JvmStatic
    fun defaults(): ModelList = defaultCatalog()

    /** The models under "data"; an entry without a string id is skipped. */
    @JvmStatic
    fun parse(root: JsonObject): ModelList = ModelList(entries(root["data"]))

    @JvmStatic
    fun parseV1(root: JsonObject): ModelList = parse(root)

    /** The v2 catalogue lists its models under "models". */
    @JvmStatic
    fun parseV2(text: String): ModelList = ModelList(entries(Json.parseToJsonElement(text).jsonObject["models"]))

    /** The centre of a packed size (width in the high 32 bits, height in the low), packed the same way. */
    @JvmStatic
    fun centerOf(size: Long): Long {
        val half = { bits: Long -> (Float.fromBits(bits.toInt()) / 2).toRawBits().toLong() and 0xFFFFFFFFL }
        return half(size ushr 32) shl 32 or half(size and 0xFFFFFFFFL)
    }

    /** A pixel size rounded up to whole pixels (Compose's ceilToIntPx). */
    @JvmStatic
    fun toInt(px: Float): Int = kotlin.math.ceil(px).toInt()

    private fun entries(list: Any?): List<ModelEntry> = (list as JsonArray).mapNotNull { item ->
        val obj = item as? JsonObject ?: return@mapNotNull null
        val id = jsonString("id", obj)?.takeIf { it.isNotBlank() } ?: return@mapNotNull null
        ModelEntry(id, jsonString("name", obj) ?: id, jsonString("source", obj) ?: "remote")
    }
}

/** Which generation of the server answered: the v2 endpoints, or the v1 fallback. */
enum class RelayType { V2_NATIVE, V1_FALLBACK }

enum class RetentionMode(@JvmField val wireName: String) {
    ZERO_RETENTION("zero_retention"),
}

/** How the relay treats message content: its retention, its address if it names one, the text shown and whether content is end-to-end encrypted. */
class RelayInfo(
    @JvmField val mode: RetentionMode,
    @JvmField val relayUrl: String?,
    @JvmField val description: String,
    @JvmField val endToEnd: Boolean,
)

class RelayConfig(
    val models: ModelList,
    val enterpriseMode: RelayInfo,
    val modelsType: RelayType,
    val enterpriseType: RelayType,
    val relayEncryption: String,
)

object RelayInfos {
    /** The enterprise mode reply: mode, optional relay_url, description and e2ee. */
    @JvmStatic
    fun parse(json: JsonObject): RelayInfo = RelayInfo(
        RetentionMode.entries.first { it.wireName == jsonString("mode", json) },
        jsonString("relay_url", json),
        requireNotNull(jsonString("description", json)),
        json["e2ee"] == JsonPrimitive(true),
    )
}
