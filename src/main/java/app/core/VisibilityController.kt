/*
 * Shows and hides an overlay: visible is the state the overlay composes from, and hide or
 * setVisible(false) takes it down.
 */
package app.core

open class VisibilityController {
    @JvmField val visible = ParcelableMutableState(false, SnapshotMutationPolicy.STRUCTURAL) as MutableState

    fun setVisible(shown: Boolean) {
        visible.setValue(shown)
    }

    open fun hide() = setVisible(false)
}
