/*
 * The last classification a TextClassificationHelper got: the text and selection it was for and
 * the classifier's answer.
 */
package app.core

import android.view.textclassifier.TextClassification
import androidx.compose.ui.text.TextRange

internal class CachedClassification(
    val text: CharSequence,
    val selection: TextRange,
    val textClassification: TextClassification,
)
