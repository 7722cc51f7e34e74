/*
 * The smaller pieces Fetcher's roles take: the depth-sorted node set and its order, the JSON
 * readers of the gateway store, the flow collectors of its collect, and the names it gives to the
 * injection provider and the float animation specs.
 */
package app.core

import java.util.TreeSet
import kotlin.coroutines.CoroutineContext
import kotlin.jvm.internal.Ref
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.doubleOrNull
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.longOrNull

typealias InstanceProvider = bs2
typealias FloatSpec = AnimationSpec
typealias FloatSpring = SpringFloatAnimation

/** A node of a tree that is kept sorted by depth while it is attached. */
interface TreeNode {
    fun isAttached(): Boolean

    val depth: Int
}

/** Nodes in the order the comparator gives (shallowest first with SharedFunctions.nodeOrder). */
class SortedNodeSet(order: Comparator<TreeNode>) : TreeSet<TreeNode>(order)

object SharedFunctions {
    /** By depth, then by identity, so two distinct nodes at one depth are both kept. */
    @JvmField
    val nodeOrder: Comparator<TreeNode> = Comparator { a, b ->
        val byDepth = a.depth.compareTo(b.depth)
        if (byDepth != 0) byDepth else System.identityHashCode(a).compareTo(System.identityHashCode(b))
    }

    @JvmStatic
    fun parseObject(raw: String): JsonObject = Json.parseToJsonElement(raw).jsonObject

    /** The field's content when it is a non-null primitive, else null. */
    @JvmStatic
    fun optString(key: String, obj: JsonObject): String? = (obj[key] as? JsonPrimitive)?.contentOrNull

    @JvmStatic
    fun optNumber(key: String, obj: JsonObject): Number? {
        val primitive = obj[key] as? JsonPrimitive ?: return null
        return primitive.longOrNull ?: primitive.doubleOrNull
    }
}

/** A flow given as a block that emits to a collector. */
fun interface FlowBlock {
    suspend fun run(collector: ValueCollector)
}

/** Passes values on to the downstream collector, keeping the last one in state. */
class ForwardingCollector(
    @JvmField val kind: Int,
    @JvmField val state: Ref.ObjectRef<Any?>,
    @JvmField val downstream: ValueCollector,
) : ValueCollector {
    override suspend fun emit(value: Any?) {
        state.element = value
        downstream.emit(value)
    }
}

/** The collector a flow block emits to: it hands values on until released. */
class SafeValueCollector(
    @JvmField val collector: ValueCollector,
    @JvmField val collectContext: CoroutineContext,
) : ValueCollector {
    private var released = false

    override suspend fun emit(value: Any?) {
        check(!released) { "Flow emitted a value after its collection ended" }
        collector.emit(value)
    }

    fun release() {
        released = true
    }
}
