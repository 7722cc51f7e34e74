/*
 * The command a GroupManager commit carries besides the sync: a response to a group action
 * (submit) or an answer to a join request (joinGroup).
 */
package app.core

import kotlinx.serialization.json.JsonElement

sealed interface CommitExtra

class SubmitPayload(
    val action: String,
    val responseAction: String,
    val responsePayload: Map<String, JsonElement>,
) : CommitExtra

class JoinPayload(
    val requestId: String,
    val requestType: String,
    val response: InviteResponse,
    val requestNote: String,
) : CommitExtra
