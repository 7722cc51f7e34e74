/*
 * What the cloud compute screen shows (SessionController's state): whether the pods are loading
 * or refreshing, the account's pods and privacy setting (session, also read as snapshot and
 * settings), the last event of the open session's stream, the pods with an action in flight
 * (pending, also read as sessionIds and selectedPodIds), whether a launch runs (busy), whether a
 * privacy change is in flight (isPending, also read as closing), the last error and message, and
 * why privacy could not be turned off. Java callers copy it through the static copy, where a set
 * bit k + 1 of mask keeps the field of argument k; argument 10 is not kept anywhere.
 */
package app.core

data class ChatState(
    @JvmField val loading: Boolean = false,
    @JvmField val refreshing: Boolean = false,
    @JvmField val session: PodsSnapshot = PodsSnapshot(),
    @JvmField val event: Any? = null,
    @JvmField val pending: Set<String> = emptySet(),
    @JvmField val busy: Boolean = false,
    @JvmField val isPending: Boolean = false,
    @JvmField val errorCode: ComputeErrorCode? = null,
    @JvmField val message: String? = null,
    @JvmField val privacyReason: PrivacyReason? = null,
    // The compute panel's pillar: cloud models, or model pods (SettingsRowContent 1 switches it).
    @JvmField val mode: ModelMode = ModelMode.CLOUD,
) {
    @JvmField val snapshot: PodsSnapshot = session
    @JvmField val settings: PodsSnapshot = session
    @JvmField val sessionIds: Set<String> = pending
    @JvmField val selectedPodIds: Set<String> = pending
    @JvmField val closing: Boolean = isPending

    // The compute panel's names (AccountPanelBuilder): the error and the privacy notice it shows,
    // whether the pods have loaded, and whether the compute service lacks what was asked.
    @JvmField val error: ComputeErrorCode? = errorCode
    @JvmField val notice: PrivacyReason? = privacyReason
    @JvmField val loaded: Boolean = !loading
    @JvmField val unsupported: Boolean = errorCode == ComputeErrorCode.UNSUPPORTED

    companion object {
        @Suppress("UNCHECKED_CAST")
        @JvmStatic
        fun copy(
            state: ChatState, loading: Boolean, refreshing: Boolean, session: PodsSnapshot?, event: Any?,
            pending: Set<*>?, busy: Boolean, isPending: Boolean, errorCode: ComputeErrorCode?, message: String?,
            privacyReason: PrivacyReason?, unused: Any?, mask: Int,
        ): ChatState = ChatState(
            if (mask and 2 != 0) state.loading else loading,
            if (mask and 4 != 0) state.refreshing else refreshing,
            if (mask and 8 != 0) state.session else session!!,
            if (mask and 16 != 0) state.event else event,
            if (mask and 32 != 0) state.pending else pending as Set<String>,
            if (mask and 64 != 0) state.busy else busy,
            if (mask and 128 != 0) state.isPending else isPending,
            if (mask and 256 != 0) state.errorCode else errorCode,
            if (mask and 512 != 0) state.message else message,
            if (mask and 1024 != 0) state.privacyReason else privacyReason,
            state.mode,
        )

        @JvmStatic
        fun `copy$default`(
            state: ChatState, loading: Boolean, refreshing: Boolean, session: PodsSnapshot?, event: Any?,
            pending: Set<*>?, busy: Boolean, isPending: Boolean, errorCode: ComputeErrorCode?, message: String?,
            privacyReason: PrivacyReason?, unused: Any?, mask: Int,
        ): ChatState = copy(state, loading, refreshing, session, event, pending, busy, isPending, errorCode, message, privacyReason, unused, mask)
    }
}

/**
 * The account's compute pods and its privacy setting (config, also read as privacy), with the
 * overview's templates and their stock, which the provision sheet lists, and its wallet (null
 * until an overview is read). The static copy keeps the pods when bit 2 of mask is set and the
 * config when bit 7 is.
 */
data class PodsSnapshot(
    @JvmField val pods: List<ComputePod> = emptyList(),
    @JvmField val config: ConnectConfig = ConnectConfig(),
    // Whether the account's compute overview has the pillars on (v2_pillars_enabled).
    @JvmField val v2Enabled: Boolean = true,
    @JvmField val templates: List<ComputeTemplate> = emptyList(),
    @JvmField val stockByTemplate: Map<String, Int> = emptyMap(),
    @JvmField val wallet: Long? = null,
) {
    @JvmField val privacy: ConnectConfig = config

    companion object {
        @Suppress("UNCHECKED_CAST")
        @JvmStatic
        fun `copy$default`(snapshot: PodsSnapshot, pods: List<*>?, config: ConnectConfig?, mask: Int): PodsSnapshot =
            PodsSnapshot(
                if (mask and 4 != 0) snapshot.pods else pods as List<ComputePod>,
                if (mask and 128 != 0) snapshot.config else config!!,
                snapshot.v2Enabled,
                snapshot.templates,
                snapshot.stockByTemplate,
                snapshot.wallet,
            )
    }
}

/**
 * The account's privacy setting for its pods: whether private connections are on (active, which
 * stays on while pods use them), whether the user asked for them (enabled), the pods that provide
 * them (pods, also read as providers) and how long the setting holds, if it expires.
 */
data class ConnectConfig(
    @JvmField val active: Boolean = false,
    @JvmField val enabled: Boolean = false,
    @JvmField val pods: List<Any?> = emptyList(),
    @JvmField val timeout: Long? = null,
) {
    @JvmField val providers: List<Any?> = pods

    companion object {
        @JvmStatic
        fun `copy$default`(config: ConnectConfig, active: Boolean, enabled: Boolean): ConnectConfig =
            config.copy(active = active, enabled = enabled)
    }
}
