/*
 * Stands in for AndroidX Activity Compose's BackHandler, which is not served here: while it is in
 * the composition and enabled, back presses in the hosting BaseActivity call onBack (the latest
 * one given) instead of closing the activity.
 */
package androidx.activity.compose

import android.content.Context
import android.content.ContextWrapper
import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.rememberUpdatedState
import app.core.AndroidLocals
import app.core.BaseActivity

@Composable
fun BackHandler(enabled: Boolean = true, onBack: () -> Unit) {
    val currentOnBack = rememberUpdatedState(onBack)
    val activity = findActivity((currentComposer.consume(AndroidLocals.LocalView) as View).context)
    DisposableEffect(activity, enabled) {
        val callback = Runnable { currentOnBack.value() }
        if (enabled) {
            activity?.addBackCallback(callback)
        }
        onDispose { activity?.removeBackCallback(callback) }
    }
}

private fun findActivity(context: Context): BaseActivity? {
    var current: Context? = context
    while (current != null) {
        if (current is BaseActivity) return current
        current = (current as? ContextWrapper)?.baseContext
    }
    return null
}
