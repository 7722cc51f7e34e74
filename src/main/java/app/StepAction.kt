/*
 * A suspend callback whose behaviour is chosen by its constructor: the wait variant scrolls
 * BoardSource to the owner's target at the stored index, and the progress variant runs the owner's
 * step handler.
 */
package app

import app.core.BoardSource
import kotlinx.coroutines.coroutineScope

class StepAction private constructor(
    private val variant: Int,
    private val owner: OwnerNode,
    private val index: Int,
) : suspend (Any?) -> Unit {

    constructor(owner: WaitOwner, index: Int) : this(0, owner, index)

    constructor(owner: ProgressOwner) : this(1, owner, 0)

    override suspend fun invoke(arg: Any?) {
        when (variant) {
            0 -> {
                val state = (owner as WaitOwner).state
                BoardSource.scrollTo(state.target, index)
            }
            else -> {
                // Example: 1 or -1 runs the handler, while 0 or 2 does nothing; a non-Number
                // argument fails the cast.
                val step = (arg as Number).toInt()
                // Only single steps in either direction trigger the handler
                if (Math.abs(step) == 1) {
                    val callback = (owner as ProgressOwner).stepHandler
                    if (callback != null) {
                        coroutineScope {
                            callback.run()
                        }
                    }
                }
            }
        }
    }
}
