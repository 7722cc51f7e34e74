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
