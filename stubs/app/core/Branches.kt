/*
 * Stands in for the Kotlin compiler's exhaustive-when failure: a when over a closed set of values
 * that meets none of them.
 */
package app.core

object Branches {
    @JvmStatic
    fun unmatched(): Nothing = throw NoWhenBranchMatchedException()

    @JvmStatic
    fun noMatch(): Nothing = unmatched()
}
