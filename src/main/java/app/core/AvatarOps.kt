/*
 * The avatar store's operations, each run by TileStore.runOperation on the account's avatar API
 * and giving the state that follows it (TileStore marks the operation running before and
 * SuspendTask2 writes the result, or the failure's notice, after): reading the saved avatar,
 * asking a price for a generation, generating a preview from the prompt with that quote, saving
 * the preview and resetting the avatar. A finished operation leaves none running.
 */
package app.core

import kotlin.coroutines.Continuation

/** The saved avatar as the server has it; an unchanged version keeps the image already shown. */
class AvatarRead(
    private val state: AvatarState,
    @Suppress("UNUSED_PARAMETER") store: TileStore,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    @Suppress("UNUSED_PARAMETER") kind: Int,
) : suspend (AvatarApi) -> AvatarState {
    override suspend fun invoke(api: AvatarApi): AvatarState {
        val read = api.fetchAvatar(state.key)
            ?: return AvatarState(state.current, null, true, state.preview, state.prompt, null, null, state.result, state.key)
        return AvatarState(read.png?.let { TileStore.decodeAvatar(it) }, null, true, null, state.prompt, null, null, null, read.version)
    }
}

/** A priced quote for generating from the prompt; it waits in the state for the user's confirmation. */
class AvatarQuote(private val state: AvatarState) : suspend (AvatarApi) -> AvatarState {
    override suspend fun invoke(api: AvatarApi): AvatarState {
        val quote = api.requestQuote()
        return AvatarState(state.current, null, state.customizable, state.preview, state.prompt, null, null, quote, state.key)
    }
}

/** A generated avatar for the prompt, paid with the confirmed quote, shown as the preview to save. */
class AvatarGenerate(
    private val state: AvatarState,
    private val quote: ProviderItem,
    @Suppress("UNUSED_PARAMETER") store: TileStore,
) : suspend (AvatarApi) -> AvatarState {
    override suspend fun invoke(api: AvatarApi): AvatarState {
        val png = api.generateAvatar(state.prompt, quote)
        val preview = GatewayClient(5, png, TileStore.decodeAvatar(png))
        return AvatarState(state.current, null, state.customizable, preview, state.prompt, null, null, null, state.key)
    }
}

/** The preview saved as the avatar, over the version it was made for. */
class AvatarSave(
    @Suppress("UNUSED_PARAMETER") store: TileStore,
    private val state: AvatarState,
    private val preview: GatewayClient,
    private val key: String?,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (AvatarApi) -> AvatarState {
    override suspend fun invoke(api: AvatarApi): AvatarState {
        val saved = api.uploadAvatar(preview.primary as AvatarPng, key)
        return AvatarState(saved.png?.let { TileStore.decodeAvatar(it) }, null, state.customizable, null, state.prompt,
            null, null, null, saved.version)
    }
}

/** The avatar removed, so the account shows none. */
class AvatarReset(
    @Suppress("UNUSED_PARAMETER") store: TileStore,
    private val state: AvatarState,
    private val key: String,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (AvatarApi) -> AvatarState {
    override suspend fun invoke(api: AvatarApi): AvatarState {
        val reset = api.deleteAvatar(key)
        return AvatarState(null, null, state.customizable, null, state.prompt, null, null, null, reset.version)
    }
}
