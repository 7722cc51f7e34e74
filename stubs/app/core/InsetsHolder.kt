/*
 * Stand-in for Compose foundation's WindowInsetsHolder: the window insets of one view as its
 * composables read them (the IME's current and target insets), kept in step with the window by a
 * WindowInsetsListener while any composable holds it. attach and detach count the holders; the
 * listener is set on the view by the first and taken off by the last. One holder a view
 * (InsetsHolder.viewMap); InsetsHolder is the class that is made.
 */
package app.core

import android.view.View
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import java.util.WeakHashMap

open class WindowInsetsHolder(@JvmField val consumes: Boolean) {
    @JvmField
    val currentInsets: MutableState<Any?> = mutableStateOf(null)

    @JvmField
    val targetInsets: MutableState<Any?> = mutableStateOf(null)

    private val listener = WindowInsetsListener(this)
    private var accessCount = 0

    fun attach(view: View) {
        if (accessCount == 0) {
            WindowInsetsHelper.setWindowInsetsListener(view, listener)
            if (view.isAttachedToWindow) view.requestApplyInsets()
            view.addOnAttachStateChangeListener(listener)
        }
        accessCount++
    }

    fun detach(view: View) {
        accessCount--
        if (accessCount == 0) {
            WindowInsetsHelper.setWindowInsetsListener(view, null)
            view.removeOnAttachStateChangeListener(listener)
        }
    }

    companion object {
        /** Takes the IME insets that insets holds as the current ones, also mid-animation. */
        @JvmStatic
        fun update(holder: WindowInsetsHolder, insets: WindowInsetsState) {
            holder.currentInsets.value = InsetsConversions.fromInsets(insets.impl.getInsets(8))
        }
    }
}

class InsetsHolder(view: View) : WindowInsetsHolder(true) {
    companion object {
        @JvmField
        val viewMap = WeakHashMap<View, InsetsHolder>()
    }
}
