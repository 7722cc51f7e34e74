/*
 * One holder that the app uses in several roles, told apart by how it was made:
 * - (service, repo, nowMillis): the assistant that runs a chat turn, with the inference service,
 *   the persona repository and the clock of the session it serves;
 * - (rows, tombstones, operations, kind, flag): a snapshot of a task store, the three maps keyed
 *   by id (primary, secondary, tertiary), which toJsonBytes writes back in the store's format;
 * - (view): the input method manager of a view (primary the view, secondary the manager, looked
 *   up on first use);
 * - a drawing's context: the canvas drawn on and the drawing's size (also read as areaHeight),
 *   packed as two floats, width in the high 32 bits;
 * - any other (a, b, c, kind): the three values in order.
 */
package app.core

import android.content.Context
import android.view.View
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive

class AssistantService(service: Any?, repo: Any?, nowMillis: Any?) {
    @JvmField var primary: Any? = service
    @JvmField var secondary: Any? = repo
    @JvmField var tertiary: Any? = nowMillis
    @JvmField var kind: Int = 0
    @JvmField var flag: Boolean = false

    var drawCanvas: DrawCanvas? = null
    var size: Long = 0L
    var areaHeight: Long
        get() = size
        set(value) {
            size = value
        }

    constructor(rows: Map<*, *>, tombstones: Map<*, *>, operations: Map<*, *>, kind: Int, flag: Boolean) :
        this(rows, tombstones, operations) {
        this.kind = kind
        this.flag = flag
    }

    constructor(first: Any?, second: Any?, third: Any?, kind: Int) : this(first, second, third) {
        this.kind = kind
    }

    constructor(owner: Any?) : this(owner, null, null) {
        if (owner is View) {
            // Looked up on first use, as the view's context serves it.
            secondary = LazyValue().also {
                it.value = UiConstants.UNINITIALIZED
                it.initializer = Supplier2 { owner.context.getSystemService(Context.INPUT_METHOD_SERVICE) }
            }
        }
    }

    constructor(canvas: DrawCanvas, size: Long) : this(null, null, null) {
        this.drawCanvas = canvas
        this.size = size
    }

    fun getCanvas(): DrawCanvas = drawCanvas!!

    // The assistant's web tools, made on the first tool call.
    private val search by lazy { WebSearch() }

    /**
     * Runs one tool call of a bot turn (the tool loop's step; MapContinuation is its frame) with the
     * assistant's clock (tertiary): dates in [timeZone] unless the call names one, web searches at
     * [endpoint]. A failing tool answers with its error, so the turn goes on.
     */
    suspend fun executeToolCall(call: ToolCall, timeZone: String, endpoint: String): ToolAnswer {
        val clock = tertiary as? Clock ?: Clock.SYSTEM
        val args = runCatching { Json.parseToJsonElement(call.arguments) as JsonObject }.getOrNull()
        val input = args?.values?.firstOrNull()?.let { (it as? JsonPrimitive)?.content } ?: call.arguments
        val citations = ArrayList<Citation>()
        val (output, summary, ok) = try {
            when (call.name) {
                "get_current_datetime" -> WebSearch.formatTimestamp((args?.values?.firstOrNull() as? JsonPrimitive)?.content?.takeIf { it.isNotBlank() } ?: timeZone, clock.now())
                    .let { Triple(it, it, true) }
                "calculate" -> WebSearch.calculate(input).let { Triple(it, it, true) }
                "web_fetch" -> search.fetchPage(input, 12_000).let { page ->
                    citations += Citation(page.title.ifBlank { page.url }, page.url, page.text.take(200))
                    Triple("${page.title}\n${page.url}\n\n${page.text}", page.title.ifBlank { page.url }, true)
                }
                BotTools.WEB_SEARCH -> search.searchWeb(input, endpoint, 5).let { hits ->
                    hits.forEach { citations += Citation(it.title, it.url, it.snippet) }
                    Triple(hits.joinToString("\n\n") { "${it.title}\n${it.url}\n${it.snippet}" }, "${hits.size} results", true)
                }
                else -> Triple("Unknown tool: ${call.name}", "failed", false)
            }
        } catch (e: kotlinx.coroutines.CancellationException) {
            throw e
        } catch (e: Exception) {
            Triple("Error: ${e.message ?: e.javaClass.simpleName}", "failed", false)
        }
        return ToolAnswer(output, ToolStep(call.name, input, summary, ok), citations)
    }

    /** The task store's file: its version and the rows, tombstones and operations in key order. */
    fun toJsonBytes(): ByteArray {
        fun records(map: Any?) = JsonArray((map as Map<*, *>).values.map { it as JsonElement })
        val root = JsonObject(
            linkedMapOf(
                "version" to JsonPrimitive(1),
                "rows" to records(primary),
                "tombstones" to records(secondary),
                "operations" to records(tertiary),
            )
        )
        return root.toString().encodeToByteArray()
    }
}
