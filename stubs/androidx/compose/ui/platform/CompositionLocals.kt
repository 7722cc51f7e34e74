/*
 * Stand-in for Compose UI's Android composition locals as Kotlin code reads them; they are the
 * locals that AndroidLocals provides.
 */
package androidx.compose.ui.platform

import android.view.View
import androidx.compose.runtime.ProvidableCompositionLocal
import app.core.AndroidLocals

val LocalView: ProvidableCompositionLocal<View> = ProvidableCompositionLocal(AndroidLocals.LocalView)
