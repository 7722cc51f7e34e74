/*
 * Classifies a selected range of text with the platform TextClassifier and keeps the last result,
 * keyed by text and selection, so a repeated request for the same range skips the classifier call.
 * Both public entry points return early for empty text or a collapsed selection, switch to the
 * supplied coroutine context, get the classifier lazily and then run classifyWithCache. The cached
 * result is Compose state guarded by the mutex, while the classifier itself is created once under
 * a separate lock.
 */
package app.core

import android.content.Context
import android.os.LocaleList
import android.view.textclassifier.TextClassification
import android.view.textclassifier.TextClassificationManager
import android.view.textclassifier.TextClassifier
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.text.TextRange
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext

internal class TextClassificationHelper(
    private val scope: CoroutineContext,
    @JvmField val context: Context,
    @JvmField val settings: ClassifierSettings,
    private val userLocales: LocaleSet?,
) {
    @JvmField var classifier: TextClassifier? = null
    internal val mutex: Mutex = Mutex()
    internal var cachedResult: CachedClassification? by mutableStateOf(null)

    private val lock = Any()

    internal suspend fun classifyWithCache(
        text: CharSequence,
        selection: TextRange,
        classifier: TextClassifier,
    ) {
        mutex.withLock {
            val cache = cachedResult
            // The return inside the inline withLock leaves classifyWithCache itself, so a hit only
            // happens when both the selection and the text are equal to the cached ones.
            if (cache != null && cache.selection == selection && text == cache.text) return
        }

        // The classifier call runs outside the mutex, so the lock is held only while the cache is
        // read or written.
        val classification =
            classifier.classifyText(
                TextClassification.Request.Builder(
                    text,
                    selection.start,
                    selection.end,
                ).setDefaultLocales(buildLocaleList()).build(),
            )

        mutex.withLock {
            cachedResult = CachedClassification(text, selection, classification)
        }
    }

    /**
     * userLocales에서 TextClassification.Request에 사용할 LocaleList를 생성합니다.
     * userLocales가 없으면 기본 로케일을 사용합니다.
     */
    internal fun buildLocaleList(): LocaleList {
        val locales = userLocales
        return if (locales != null) {
            // Keeps the order of userLocales, so the first user locale comes first in the request.
            LocaleList(*(locales.map { it.locale }.toTypedArray()))
        } else {
            // Without user locales, only the first entry of the default locale set is used.
            LocaleList(DefaultLocales.localeSet().entries[0].locale)
        }
    }

    /** Runs [block] with the [classifier], creating it from the system service on first use. */
    private suspend fun <T> withClassifier(block: suspend (TextClassifier) -> T): T {
        // The second null check inside the lock keeps two callers from both fetching the system
        // service and overwriting each other's classifier.
        val current = classifier ?: synchronized(lock) {
            classifier ?: context.getSystemService(TextClassificationManager::class.java)!!
                .textClassifier
                .also { classifier = it }
        }
        return block(current)
    }

    suspend fun classifyTextAsync(text: CharSequence, selection: TextRange) {
        if (text.isEmpty() || selection.collapsed) return

        withContext(scope) {
            withClassifier { classifier -> classifyWithCache(text, selection, classifier) }
        }
    }

    /**
     * The classifier's suggested selection around [selection] (a packed TextRange), or null if the
     * text is empty or the selection is collapsed; the classification of that range reaches the
     * cache on the way (TextSelectionSuggester).
     */
    suspend fun suggestSelection(text: CharSequence, selection: Long): TextRange? {
        val range = TextRange(selection)
        if (text.isEmpty() || range.collapsed) return null

        return withContext(scope) {
            withClassifier { classifier -> TextSelectionSuggester(text, range, this@TextClassificationHelper)(classifier) }
        }
    }

    /**
     * Returns the [TextClassification] to use for the specified text and range, or null if the
     * text is empty or the selection is collapsed.
     */
    suspend fun classifyTextOrNull(text: CharSequence, selection: TextRange): TextClassification? {
        if (text.isEmpty() || selection.collapsed) return null

        return withContext(scope) {
            withClassifier { classifier ->
                classifyWithCache(text, selection, classifier)
                // Reads the cache after classifyWithCache, which gives either the entry it just
                // stored or the one it matched.
                mutex.withLock { cachedResult?.textClassification }
            }
        }
    }
}
