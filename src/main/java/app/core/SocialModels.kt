/*
 * What the social API client sends and reads: a refused social call (why, and the Retry-After
 * seconds when the server gave them), the signed-in account's social profile (SocialMe is the
 * profile class), the capabilities it reports, a bot defined on this device, and the shape of a
 * call id.
 */
package app.core

class ApiException @JvmOverloads constructor(
    @JvmField val kind: ErrorKind,
    @JvmField val retryAfterSeconds: Long? = null,
) : Exception(kind.name)

typealias SocialMe = SocialProfile

data class Capabilities(
    @JvmField val contactSearch: Boolean,
    @JvmField val emailVerification: Boolean,
    @JvmField val phoneVerification: Boolean,
)

class BotDefinition(
    @JvmField val id: String,
    @JvmField val name: String,
    @JvmField val description: String,
    @JvmField val systemPrompt: String,
    @JvmField val enableSearch: Boolean,
    @JvmField val isRemote: Boolean,
)

object SocialCall {
    @JvmField
    val ID_PATTERN = Regex("[A-Za-z0-9_-]{22}")
}
