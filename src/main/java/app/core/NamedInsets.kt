/*
 * Window insets as a fixed value with a name: the four edges in pixels, as emptyInsets makes
 * them for an inset type the platform does not report.
 */
package app.core

data class InsetValues(val left: Int, val top: Int, val right: Int, val bottom: Int)

class NamedInsets(val insets: InsetValues, val name: String) {
    override fun toString(): String = name
}
