/*
 * Canonical JSON for the todo transition proofs (CollabOp's kind 2): the text is TeamKeyCodec's
 * canonical text, a hash is the unpadded base64url SHA-256 of it, and an op is a short dotted
 * lowercase name.
 */
package app.core

import java.security.MessageDigest
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive

object CanonicalJson {
    @JvmField val OP_PATTERN = Regex("^[a-z][a-z0-9_]*(\\.[a-z][a-z0-9_]*)*$")

    /** Fails unless the object has a canonical text (no values canonical JSON cannot hold). */
    @JvmStatic
    fun validate(body: JsonObject) {
        TeamKeyCodec.INSTANCE.canonicalText(body)
    }

    /** The audience as a JSON array of its names, sorted so that its order does not matter. */
    @JvmStatic
    fun toArray(names: Collection<String>): JsonArray = JsonArray(names.sorted().map { JsonPrimitive(it) })

    @JvmStatic
    fun hash(element: JsonElement): String =
        Base64Url.encode(MessageDigest.getInstance("SHA-256").digest(TeamKeyCodec.INSTANCE.canonicalText(element).encodeToByteArray()))
}
