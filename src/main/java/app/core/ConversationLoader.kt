/*
 * ConversationController's start: reads the locale the user saved (under torderel.locale, on the
 * controller's IO context) and shows it, unless a language was picked in the meantime. A stored
 * value that cannot be read or is not supported leaves the first supported system locale.
 */
package app.core

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext

class ConversationLoader(
    private val controller: ConversationController,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    private val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val stored = withContext(controller.repository) {
            runCatching { LocaleUtils.normalizeLanguageTag(controller.scope.getString("torderel.locale")) }.getOrNull()
        }
        if (!controller.isLoaded) {
            controller.isLoaded = true
            if (stored != null) {
                controller.flow.value = stored
                controller.isRunning = true
            }
        }
    }
}
