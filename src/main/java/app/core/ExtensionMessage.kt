/*
 * An extension message: a team task's message sealed to each of its recipient devices. The inner
 * message is canonical JSON signed by the sending device (sig over the object without sig); its
 * header (v, kind, team, channel, topic, keyVersion, id, from) is what the outer envelope's header
 * is derived from. A team's tasks (TaskAccess) say who may write about each.
 */
package app.core

import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive

class ExtensionMessage(val header: JsonObject, val recipients: List<String>, val payload: JsonObject) {
    val id: String get() = JsonFields.requireString("id", header)
    val from: String get() = JsonFields.requireString("from", header)
    val team: String get() = JsonFields.requireString("team", header)
    val channel: String get() = JsonFields.requireString("channel", header)
    val topic: String get() = JsonFields.requireString("topic", header)
}

/** Checks the sender's signature and the message's shape; throws IllegalArgumentException otherwise. */
fun parseExtensionMessage(bytes: ByteArray, senderPublicKey: String): ExtensionMessage {
    val inner = parseCanonicalObject(bytes, 65536)
    val headerKeys = listOf("v", "kind", "team", "channel", "topic", "keyVersion", "id", "from")
    JsonFields.checkKeys(inner, headerKeys + listOf("recipients", "payload", "sig"), emptySet())
    val unsigned = JsonObject(inner - "sig")
    require(
        CryptoUtils.verify(
            CryptoUtils.decodeBase64Url(senderPublicKey),
            EnvelopeCrypto.canonicalizer.canonicalize(unsigned).encodeToByteArray(),
            CryptoUtils.decodeBase64Url(JsonFields.requireString("sig", inner)),
        )
    )
    require(JsonFields.requireString("kind", inner) == "torderel.ext" && JsonFields.requireLong("v", inner) == 1L)
    val header = JsonObject(inner.filterKeys { it in headerKeys })
    val recipients = inner.getValue("recipients").jsonArray.map { it.jsonPrimitive.content }
    return ExtensionMessage(header, recipients, inner.getValue("payload").jsonObject)
}

/** The team's tasks, as extension messages about them are checked. */
fun Team.tasks(): TaskIndex = TaskIndex(taskAccess)

class TaskIndex(private val tasks: Map<String, TaskAccess>) {
    /** The task as this device sees it; throws when it is unknown or this device has no part in it. */
    fun findTask(id: String?, identity: LocalIdentity): TaskAccess {
        val task = requireNotNull(tasks[id])
        require(identity.device.id in task.devices)
        return task
    }
}
