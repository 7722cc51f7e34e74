/*
 * Runs the suspend event, returning its result for modes 0 to 2 and returning Unit instead for
 * every other mode.
 */
package app.core

class ActionRunner(
    private val event: suspend () -> Any?,
    private val mode: Int,
) {

    suspend operator fun invoke(): Any? {
        return when (mode) {
            0 -> event()
            1 -> event()
            2 -> event()
            3 -> {
                event()
                Unit
            }

            else -> {
                event()
                Unit
            }
        }
    }
}
