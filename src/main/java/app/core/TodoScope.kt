/*
 * The team channel that a todo transition is made in (CollabOp's kind 2): its assignment (the
 * team and the hash of the assignment record), the channel, who may act on a body, and the
 * audience a holder's transition goes to.
 */
package app.core

import kotlinx.serialization.json.JsonObject

interface TodoScope {
    val assignment: Assignment
    val channel: String

    fun canAct(holder: String, body: JsonObject): Boolean

    fun audience(holder: String): Collection<String>

    class Assignment(val team: String, val hash: String)
}
