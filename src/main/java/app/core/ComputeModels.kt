/*
 * What the compute client reads and sends: a failed compute call (its code and whether it may be
 * retried), a pod's SSH access and desktop handoff, the overview of templates, stock, pods, wallet,
 * vouchers, companies and privacy policy, a provision request, the actions on a pod, and how
 * transport and account failures are told apart. ComputeParsers reads each JSON object leniently:
 * a missing field takes its default, and only a missing id fails.
 */
package app.core

import java.net.URLEncoder
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.intOrNull

class ComputeException @JvmOverloads constructor(
    @JvmField val code: ComputeErrorCode,
    @JvmField val retryable: Boolean = false,
) : Exception("Compute request failed: " + code.name.lowercase())

data class SshAccess(
    val podId: String,
    val kind: PodKind?,
    val sshHost: String,
    val sshPort: Int,
    val sshUser: String,
    val sshHostKeyFp: String?,
    val customerPubkeyFp: String?,
    val sshCommand: String,
    val mappedPorts: Map<String, Int>,
)

data class DesktopHandoff(val launchUrl: String, val expiresAtUnix: Long)

data class ComputeVoucher(val id: String, val balanceMicrousd: Long, val expiresAt: Long?)

data class ComputeCompany(val id: String, val name: String, val canManage: Boolean)

data class PrivacyPolicy(val strictPrivateMode: Boolean, val revision: Long, val enforced: Boolean)

data class ComputeOverview(
    val templates: List<ComputeTemplate>,
    val stockByTemplate: Map<String, Int>,
    val pods: List<ComputePod>,
    val walletAvailableMicros: Long,
    val personalVoucherMicros: Long,
    val vouchers: List<ComputeVoucher>,
    val companies: List<ComputeCompany>,
    val policy: PrivacyPolicy,
    val computeWebOrigin: String?,
    val v2PillarsEnabled: Boolean,
)

/** A pod to create from a template, owned and billed as given (personal and hourly unless said). */
class ProvisionData @JvmOverloads constructor(
    @JvmField val templateId: String,
    @JvmField val ownerKind: OwnerKind = OwnerKind.PERSONAL,
    @JvmField val billingPeriod: BillingPeriod = BillingPeriod.HOURLY,
)

// SessionController.dispatchAction reads the ordinal: 0 resumes, 1 pauses, 3 releases a pod, 2
// marks no pending status.
enum class SessionAction(@JvmField val path: String) {
    WAKE("wake"),
    PAUSE("pause"),
    RESTART("restart"),
    RELEASE("release");

    /** The action's word in SessionController's pending-action keys. */
    @JvmField val kind: String = path
}

/** A transport failure as the compute client reports it. */
enum class TransportFailure { CONNECT_FAILED, CONNECTION_LOST, UNTRUSTED_CERTIFICATE, RESPONSE_TOO_LARGE }

/** Nothing was sent, the certificate was refused, or the answer was too large; else the connection was lost. */
val TransportException.transportFailure: TransportFailure
    get() = when (failure) {
        FailureKind.NOT_SENT -> TransportFailure.CONNECT_FAILED
        FailureKind.UNTRUSTED -> TransportFailure.UNTRUSTED_CERTIFICATE
        FailureKind.OVERSIZED -> TransportFailure.RESPONSE_TOO_LARGE
        else -> TransportFailure.CONNECTION_LOST
    }

/** Why no token could be had: nobody is signed in, the session was ended by the server, an untrusted certificate, or another failure. */
enum class AccountFailure { SIGNED_OUT, SESSION_REVOKED, UNTRUSTED_CERTIFICATE, OTHER }

val AccountException.reason: AccountFailure
    get() = when (code) {
        ErrorCode.SIGN_IN_REQUIRED -> AccountFailure.SIGNED_OUT
        ErrorCode.EXPIRED, ErrorCode.DENIED -> AccountFailure.SESSION_REVOKED
        ErrorCode.UNTRUSTED_CERTIFICATE -> AccountFailure.UNTRUSTED_CERTIFICATE
        else -> AccountFailure.OTHER
    }

/** localhost, any 127.x address or ::1. */
fun isLoopbackHost(host: String): Boolean =
    host == "localhost" || host == "::1" || host == "[::1]" || host.startsWith("127.") && host.split('.').size == 4

/** [segment] percent-encoded for one path segment. */
fun encodePathSegment(segment: String): String = URLEncoder.encode(segment, "UTF-8").replace("+", "%20")

object ComputeParsers {
    private fun string(name: String, json: JsonObject): String? = AppSupport.readStringField(name, json)
    private fun int(name: String, json: JsonObject): Int? = AppSupport.readIntegerField(name, json)
    private fun long(name: String, json: JsonObject): Long? = AppSupport.readLongField(name, json)
    private fun bool(name: String, json: JsonObject): Boolean? = AppSupport.readBooleanField(name, json)

    @JvmStatic
    fun parseTemplate(json: JsonObject): ComputeTemplate = ComputeTemplate(
        requireNotNull(string("template_id", json) ?: string("id", json)),
        string("public_slug", json) ?: "",
        PodKind.parse(string("pod_kind", json)) ?: PodKind.MODEL,
        string("required_gpu_brand", json) ?: "",
        string("jygpu_image", json) ?: "",
        string("display_name_zh", json) ?: "",
        string("display_name_en", json) ?: "",
        string("description_zh", json) ?: "",
        string("description_en", json) ?: "",
        string("arch", json) ?: "",
        int("vram_gb", json) ?: 0,
        int("context_length", json) ?: 0,
        int("max_output_tokens", json) ?: 0,
        long("hourly_price_microusd", json) ?: 0L,
        long("daily_price_microusd", json) ?: 0L,
        long("monthly_price_microusd", json) ?: 0L,
        bool("supports_tools", json) ?: false,
        bool("supports_vision", json) ?: false,
        bool("supports_reasoning", json) ?: false,
        bool("enabled", json) ?: true,
    )

    @JvmStatic
    fun parsePodInfo(json: JsonObject): ComputePod = ComputePod(
        requireNotNull(string("pod_id", json)),
        int("pod_version", json) ?: 0,
        OwnerKind.entries.firstOrNull { it.wireName == string("owner_kind", json) } ?: OwnerKind.PERSONAL,
        string("owner_id", json) ?: "",
        string("owner_display_name", json),
        bool("can_manage", json) ?: false,
        string("template_id", json) ?: "",
        PodKind.parse(string("pod_kind", json)) ?: PodKind.MODEL,
        string("public_model_id", json) ?: "",
        string("display_name", json) ?: "",
        BillingPeriod.entries.firstOrNull { it.wireName == string("billing_period", json) } ?: BillingPeriod.HOURLY,
        bool("is_fixed_term", json) ?: false,
        PodStatus.entries.firstOrNull { it.name.lowercase() == string("status", json) } ?: PodStatus.FAILED,
        bool("auto_pause_idle", json) ?: true,
        int("max_runtime_hours", json),
        int("period_index", json) ?: 0,
        long("period_started_at", json),
        long("period_ends_at", json),
        long("last_activity_at", json),
        long("paused_at", json),
        long("stopped_disk_expires_at", json),
        long("release_at", json),
        string("status_detail", json),
        bool("supports_tools", json) ?: false,
        bool("supports_vision", json) ?: false,
        bool("supports_reasoning", json) ?: false,
        int("context_length", json) ?: 0,
        int("max_output_tokens", json) ?: 0,
        long("hourly_price_microusd", json) ?: 0L,
        long("daily_price_microusd", json) ?: 0L,
        long("monthly_price_microusd", json) ?: 0L,
        long("reprovision_charge_microusd", json) ?: 0L,
        int("gpu_count", json) ?: 0,
        int("expend_storage_gb", json) ?: 0,
        (json["exposed_ports"] as? JsonArray)?.mapNotNull { (it as? JsonPrimitive)?.intOrNull } ?: emptyList<Int>(),
        readPortMap(json["mapped_ports"]),
        string("jygpu_image", json),
        string("customer_ssh_pubkey_fp", json),
        string("access_mode", json) ?: "",
        bool("allow_member_desktop", json) ?: false,
        bool("exclusive_desktop", json) ?: false,
        long("created_at", json) ?: 0L,
        long("updated_at", json) ?: 0L,
    )

    @JvmStatic
    fun parseVoucher(json: JsonObject): ComputeVoucher =
        ComputeVoucher(requireNotNull(string("id", json)), long("balance_microusd", json) ?: 0L, long("expires_at", json))

    @JvmStatic
    fun parseCompany(json: JsonObject): ComputeCompany =
        ComputeCompany(requireNotNull(string("id", json)), string("name", json) ?: "", bool("can_manage", json) ?: false)

    /** The privacy policy; none given is the open default. */
    @JvmStatic
    fun parsePolicy(json: JsonObject?): PrivacyPolicy = PrivacyPolicy(
        json?.let { bool("strict_private_mode", it) } ?: false,
        json?.let { long("revision", it) } ?: 0L,
        json?.let { bool("enforced", it) } ?: false,
    )

    /** Container port to host port; entries that are not numbers are left out. */
    @JvmStatic
    fun readPortMap(element: JsonElement?): Map<String, Int> =
        (element as? JsonObject)?.mapNotNull { (port, mapped) -> (mapped as? JsonPrimitive)?.intOrNull?.let { port to it } }?.toMap() ?: emptyMap()
}
