/*
 * Stand-ins for the parts of Compose foundation's text field that its magnifier node (ScreenModel)
 * reads: the field's transformed text state (FieldState), its text layout state (LayoutState) and
 * the magnifier centre worked out from them and the selection state (SelectionMath). Nothing in the
 * program creates that node; the states carry no members because nothing reads one.
 */
package app.core

/** Compose foundation's TransformedTextFieldState. */
interface FieldState

/** Compose foundation's TextLayoutState (the field's layout and the coordinates of its nodes). */
interface LayoutState

object SelectionMath {
    /**
     * The centre of a text field's magnifier for [magnifierSize] (packed), as a packed offset. The
     * magnifier shows only while a selection handle is dragged; the selection state ([selection],
     * FlowOwner) tracks the dragged handle, but the layout state here ([layout]) carries no line
     * bounds to put the centre on, so there is none: the unspecified offset (both coordinates NaN).
     */
    @JvmStatic
    fun computePosition(field: FieldState?, selection: FlowOwner?, layout: LayoutState?, magnifierSize: Long): Long =
        IntPacking.packFloats(Float.NaN, Float.NaN)
}
