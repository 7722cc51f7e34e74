/*
 * Asks a TextClassifier for a suggested selection around the given range and returns the suggested
 * bounds as one PackedRange. It also makes sure a classification of that range reaches the helper.
 * On API 31 and later the classifier is asked to include one, and it is stored in the helper's
 * state. Otherwise, or if none comes back, the helper's classify does the work.
 */
package app.core

import android.os.Build
import android.view.textclassifier.TextClassifier
import android.view.textclassifier.TextSelection
import androidx.compose.ui.text.TextRange
import kotlinx.coroutines.sync.withLock

internal class TextSelectionSuggester(
    private val text: CharSequence,
    private val selection: TextRange,
    private val packed: TextClassificationHelper,
) {

    suspend operator fun invoke(classifier: TextClassifier): TextRange {
        val builder = TextSelection.Request.Builder(text, selection.start, selection.end)
            .setDefaultLocales(packed.buildLocaleList())
        val sdkInt = Build.VERSION.SDK_INT
        if (sdkInt >= 31) {
            builder.setIncludeTextClassification(true)
        }
        val textSelection = classifier.suggestSelection(builder.build())

        // Packs the classifier's suggested bounds, which may differ from the requested selection.
        val offsets = TextRange(textSelection.selectionStartIndex, textSelection.selectionEndIndex)

        if (sdkInt < 31 || textSelection.textClassification == null) {
            // No classification came with the selection, so classify the range separately.
            packed.classifyWithCache(text, offsets, classifier)
        } else {
            // Writes state under the helper's mutex, so this update is serialized with other code
            // that holds the lock.
            packed.mutex.withLock {
                val suggestedRange = textSelection.textClassification!!
                packed.cachedResult = CachedClassification(text, offsets, suggestedRange)
            }
        }

        return offsets
    }
}
